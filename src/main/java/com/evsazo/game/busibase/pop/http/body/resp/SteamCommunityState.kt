/*
 * Community visibility level with its required game and friend visibility sub-state.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class SteamCommunityState(
    val communityVisibilityState : Int = 0,
    val communitySubState : SteamCommunitySubState
)
