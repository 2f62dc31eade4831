/*
 * Request record for one tracked event, with a free-form payload string for extra data.
 */
package com.evsazo.game.busibase.bean.track

/**
 * timestamp defaults to 0; page, deviceId and platform default to empty strings; the rest start
 * null.
 */
class TrackEventReq() {
    /**
     * 事件
     */
    var event: String? = null

    /**
     * 事件标签 用于标识不同的事件
     */
    var tags: String? = null

    /**
     * 渠道
     */
    var channel: String? = null

    /**
     * 时间戳
     */
    var timestamp: Long = 0
    /**
     * 这个页面的唯一标识 用于定位是哪个页面产生的事件
     */
    var page : String? = ""

    /**
     * 设备唯一编号
     */
    var deviceId : String? = ""

    /**
     * 平台
     */
    var platform : String? = ""

    /**
     * 额外扩展字段
     */
    var payload: String? = null


}
