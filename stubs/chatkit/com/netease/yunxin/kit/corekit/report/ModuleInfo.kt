// Stand-in for the NetEase IM UIKit report module (com.netease.yunxin.kit.corekit, not served): the
// kit module an event comes from.
package com.netease.yunxin.kit.corekit.report

class ModuleInfo(val moduleName: String, val versionName: String, val appKey: String?) {
    fun toMap(): Map<String, Any> = mapOf("component" to moduleName, "version" to versionName)
}
