// Stand-in for the NetEase IM UIKit report module (com.netease.yunxin.kit.corekit, not served): one
// named, timed step of an IntervalEvent.
package com.netease.yunxin.kit.corekit.report

class IntervalStep(val name: String) : TimeConsumingOperation() {
    override fun toMap(): MutableMap<String, Any> = super.toMap().apply { put("name", name) }
}
