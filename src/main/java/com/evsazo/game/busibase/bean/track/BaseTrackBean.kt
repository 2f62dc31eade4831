/*
 * Base tracking record that holds device, network, app and user context as nullable strings.
 * TrackBean extends it with event fields.
 */
package com.evsazo.game.busibase.bean.track

/**
 * Open so that TrackBean can extend it; every property is public and mutable.
 */
open class BaseTrackBean {

    /**
     * Defaults to an empty string rather than null, like every field in this class.
     */
    var package_name: String? = ""

    /**
     * 网络类型
     */
    var network: String? = ""

    /**
     * 网络运营商
     */
    var isp: String? = ""

    /**
     * 手机品牌
     */
    var brand: String? = ""

    /**
     * 手机机型
     */
    var model: String? = ""

    /**
     * 手机操作系统版本
     */
    var os_version: String? = ""

    /**
     * 手机分辨率
     */
    var resolution: String? = ""

    /**
     * userAgent
     */
    var user_agent: String? = ""

    /**
     * 本地时间
     */
    var client_timestamp: String? = ""

    /**
     * 平台
     */
    var platform: String? = ""

    /**
     * 客户端app版本
     */
    var app_version: String? = ""

    /**
     * channel
     */
    var channel: String? = ""

    /**
     * 所在环境
     */
    var env: String? = ""

    /**
     * 用户id
     */
    var user_id: String? = ""

    /**
     * 用户昵称
     */
    var user_name: String? = ""

    /**
     * deviceId
     */
    var deviceid: String? = ""

    /**
     * 设备名称
     */
    var device: String? = ""

    /**
     * client_ip
     */
    var client_ip: String? = ""
}
