/*
 * Records one API call for reporting. The start time is taken when the object is built, and
 * callers then attach optional ids and parameters. setResult records the outcome and elapsed time,
 * and toMap flattens everything into the key/value map the reporting pipeline sends. Parameters
 * come either as one preformatted string or as a key/value map that toMap turns into JSON, and the
 * string wins when both are set.
 */
package com.netease.yunxin.kit.corekit.report

import com.google.gson.Gson

/**
 * 请求API事件，用于统计API请求信息
 */
class ApiEvent(private val methodName: String) : Event {

    /**
     * Fixed at construction, so the measured duration covers everything from creating the event to
     * setResult.
     */
    private val startTime = System.currentTimeMillis()

    private var endTime: Long = 0
    private var code: Int = 0

    /**
     * 代表耗时,单位：毫秒
     */
    private var duration: Long = 0

    private var msg: String? = null

    /**
     * 请求参数
     */
    private var privateParams: String? = null

    private val params: LinkedHashMap<String, Any> = LinkedHashMap()

    /**
     * 非必须项 当前用户ID
     */
    private var userId: String? = null

    /**
     * 拓展字段1
     */
    private var id1: String? = null

    /**
     * 拓展字段2
     */
    private var id2: String? = null

    /**
     * 拓展字段
     */
    private var extension: String? = null

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun setId1(id1: String?) {
        this.id1 = id1
    }

    fun setId2(id2: String?) {
        this.id2 = id2
    }

    fun setExtension(extension: String?) {
        this.extension = extension
    }

    /*
     * 添加请求参数 用于lib internal调用 如果特殊需求可以使用
     *
     * 请将所有传参结果请求之前全部放入一次，调用此方法一次
     * */
    fun setParamsForce(params: String) {
        privateParams = params;
    }

    fun addParam(key: String, value: Any?): ApiEvent {
        // A null value is skipped rather than stored, and a repeated key overwrites the earlier
        // value while keeping its original position.
        value?.also { params[key] = it }
        return this
    }

    fun setParams(params: Map<String, Any>): ApiEvent {
        // Replaces any parameters added earlier instead of merging with them.
        this.params.clear()
        this.params.putAll(params)
        return this
    }

    /**
     * For example, if the event was created at 1000 ms and this runs at 1250 ms, duration is 250.
     * If it is never called, endTime and duration stay 0 and code stays 0.
     */
    fun setResult(code: Int, message: String? = null): ApiEvent {
        this.code = code
        this.msg = message
        this.endTime = System.currentTimeMillis()
        this.duration = endTime - startTime
        return this
    }

    override val eventId: String
        get() = "XKit_API_Event"

    override val priority: EventPriority
        get() = EventPriority.NORMAL

    override fun toMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("code", code)
            put("startTime", startTime)
            put("endTime", endTime)
            put("duration", duration)
            put("timeStamp", startTime)
            put("methodName", methodName)
            putIfNotNull("userId", userId)
            putIfNotNull("id1", id1)
            putIfNotNull("id2", id2)
            putIfNotNull("extension", extension)
            putIfNotNull("message", msg)
            // A non-empty forced parameter string is sent as is and the map is ignored. An empty
            // string falls through to the map, and no "params" key is written when both are empty.
            if (privateParams?.isNotEmpty() == true) {
                put("params", privateParams!!)
            } else if (params.isNotEmpty()) {
                put("params", Gson().toJson(params))
            }
        }
    }
}
