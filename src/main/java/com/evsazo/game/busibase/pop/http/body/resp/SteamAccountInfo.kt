/*
 * Holds a Steam account profile; every field has a default, so any can be omitted, and force is
 * the only mutable property, defaulting to false.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class SteamAccountInfo(
    val steamid:String? = "",
    val avatar:String? = "",
    val name:String? = "",
    val communityStatus: SteamCommunityState? = null,
    val personaState:Int = 0,
    val timeCreated:String? = "",
    val level:Int = 0,
    val totalGameCount:Int = 0,
    val totalGamePrice:String? = "",
    val totalPlayerTime:Int = 0,
    val lastUpdateTime:String? = "",
    val steamAge:String? ="",
    var force: Boolean = false //默认不强制
)
