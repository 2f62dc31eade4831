// Stand-in for the NetEase IM UIKit report module (com.netease.yunxin.kit.corekit, not served): an
// operation timed from its creation to its result.
package com.netease.yunxin.kit.corekit.report

open class TimeConsumingOperation {
    private val startTime = System.currentTimeMillis()
    private var endTime = 0L
    private var code = 0
    private var message: String? = null
    private var requestId: String? = null
    private var serverCost = 0L

    open fun setResult(code: Int, message: String?, requestId: String?, serverCost: Long): TimeConsumingOperation {
        this.code = code
        this.message = message
        this.requestId = requestId
        this.serverCost = serverCost
        endTime = System.currentTimeMillis()
        return this
    }

    open fun toMap(): MutableMap<String, Any> = mutableMapOf<String, Any>(
        "startTime" to startTime,
        "endTime" to endTime,
        "duration" to endTime - startTime,
        "code" to code,
        "serverCost" to serverCost,
    ).apply {
        putIfNotNull("message", message)
        putIfNotNull("requestId", requestId)
    }
}
