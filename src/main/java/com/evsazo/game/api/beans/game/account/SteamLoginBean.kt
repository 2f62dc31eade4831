package com.evsazo.game.api.beans.game.account

/**
 * 获取steam账号登录信息
 */
data class SteamLoginBean(
    val ip: String,
    val passwd: String,
    val port: String,
    val url: String,
    val username: String
)
