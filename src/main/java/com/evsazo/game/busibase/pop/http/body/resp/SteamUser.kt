/*
 * Holds one Steam player summary; Gson fills avatar from the JSON key avatarmedium, not from a key
 * named avatar.
 */
package com.evsazo.game.busibase.pop.http.body.resp

import com.google.gson.annotations.SerializedName

data class SteamUser(
    val personaname: String? ="",//昵称
    @SerializedName("avatarmedium")
    val avatar: String? ="",//头像
    val steamid: String? ="",
    var personastate: Int =0,//状态
    val personastateflags: Int =0,
    var gameextrainfo: String? ="",

)
