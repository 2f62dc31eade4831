/*
 * Game and friend visibility levels, both required and with no defaults.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class SteamCommunitySubState(
    val gameVisibilityState : Int,
    val friendVisibilityState : Int
)
