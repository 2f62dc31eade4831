/*
 * Steam binding response: a bind flag plus optional community visibility state.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class SteamBindInfo(
    val bindFlag: Int = 0,
    val communityStatus :SteamCommunityState?=null
)
