package com.evsazo.game.api.beans.game.account

/**
 * Steam好友列表
 */
data class SteamFriendBean(
    val total: Int,
    val list: List<Friend>
)
