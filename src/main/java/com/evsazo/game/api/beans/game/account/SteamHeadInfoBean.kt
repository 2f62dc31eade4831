package com.evsazo.game.api.beans.game.account

/**
 * Steam头部信息，头像名称
 */
data class SteamHeadInfoBean(
    val gamecount: Int,
    val personastate: Int,
    val steamavatar: String,
    val steamcountry: String,
    val steamid: String,
    val steamlevel: String,
    val steamname: String,
    val steamprice: String,
    val steamseturl: String,
    val steamtime: String,
    val steamyear: String,
    val topavatar: String,
    val uid: Int
)
