/*
 * Friends list response with nullable friends, a summary URL and a count defaulting to zero.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class SteamFriendListBean(var steamFriends : List<SteamFriend>?,val steamSummaryUrl :String?="",val friendCount :Int=0)
