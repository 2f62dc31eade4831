/*
 * Wraps another event and adds the user id, the network type and the module's fields, passing
 * through the wrapped event's id and priority.
 */
package com.netease.yunxin.kit.corekit.report

class ModuleUserEvent(
    val moduleInfo: ModuleInfo,
    private val userId: String?,
    private val event: Event
) : Event {

    // captured once when the event is created
    private val networkType: String = NetworkTypeProvider.networkType

    val appKey: String?
        get() = moduleInfo.appKey

    override val eventId: String
        get() = event.eventId

    override val priority: EventPriority
        get() = event.priority

    override fun toMap(): Map<String, Any> {
        return buildMap<String, Any> {
            putIfNotEmpty("userId", userId)
            put("networkType", networkType)
            // The later putAll calls overwrite earlier keys, so module fields beat the wrapped
            // event's keys, which in turn beat userId and networkType.
            putAll(event.toMap())
            putAll(moduleInfo.toMap())
        }
    }
}
