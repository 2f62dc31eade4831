/*
 * Immutable record of one Steam account, holding its friends bean, level, game count, profile
 * strings and integer state codes.
 */
package com.evsazo.game.api.beans.game.account

data class SteamAccountData(
    val friends: SteamFriendBean,
    val gamecount: Int,
    val personastate: Int,
    val steamavatar: String,
    val steamcountry: String,
    val steamid: String,
    val steamlevel: Int,
    val steamname: String,
    val steamprice: String,
    val steamseturl: String,
    val steamtime: String,
    val uid: Int,
    val visi_state: Int
)
