/*
 * One Steam friend entry, where gameName, personastate and sort stay mutable, unlike the rest.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class SteamFriend(
    val name: String? = "", val steamid: String? = "",
    var gameName : String? = "",val avatar: String? = "", var personastate : Int=0,
    var sort : Int =0,)
