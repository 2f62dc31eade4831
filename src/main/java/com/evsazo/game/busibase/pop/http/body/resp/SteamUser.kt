package com.evsazo.game.busibase.pop.http.body.resp

import json.JsonKey

/**
 * The avatar field is filled from the avatarmedium JSON key.
 */
data class SteamUser(
    val personaname: String? ="",//昵称
    @JsonKey("avatarmedium")
    val avatar: String? ="",//头像
    val steamid: String? ="",
    var personastate: Int =0,//状态
    val personastateflags: Int =0,
    var gameextrainfo: String? ="",

)
