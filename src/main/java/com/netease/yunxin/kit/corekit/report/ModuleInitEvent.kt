/*
 * Builds the "init" report sent when a module starts, combining the module's own fields with the
 * app key, platform and a timestamp taken when toMap runs.
 */
package com.netease.yunxin.kit.corekit.report

/**
 * 模块初始化事件，用于上报各产品线初始化时的必要数据
 */
class ModuleInitEvent(
    private val defaultAppKey: String,
    private val moduleInfo: ModuleInfo
) : Event {
    override val eventId: String = "init"
    override val priority: EventPriority = EventPriority.NORMAL

    override fun toMap(): Map<String, Any> {
        return buildMap<String, Any> {
            putAll(moduleInfo.toMap())
            // A null or empty module app key falls back to the app key given at construction.
            put("appKey", if (moduleInfo.appKey.isNullOrEmpty()) defaultAppKey else moduleInfo.appKey!!)
            put("reportType", "init")
            put("platform", "Android")
            put("timeStamp", System.currentTimeMillis())
        }
    }
}
