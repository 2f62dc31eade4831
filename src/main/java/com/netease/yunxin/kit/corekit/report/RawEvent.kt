/*
 * Reports a caller-built map as is under the given id and priority.
 */
package com.netease.yunxin.kit.corekit.report

class RawEvent(
    override val eventId: String,
    override val priority: EventPriority,
    val data: Map<String, Any>
) : Event {

    override fun toMap(): Map<String, Any> {
        return data
    }
}
