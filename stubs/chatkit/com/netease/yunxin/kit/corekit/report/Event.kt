// Stand-in for the NetEase IM UIKit report module (com.netease.yunxin.kit.corekit, not served): an
// event the kit reports, as a map of properties.
package com.netease.yunxin.kit.corekit.report

interface Event {
    val eventId: String
    val priority: EventPriority

    fun toMap(): Map<String, Any>
}
