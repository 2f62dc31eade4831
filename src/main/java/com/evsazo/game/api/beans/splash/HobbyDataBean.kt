package com.evsazo.game.api.beans.splash

/**
 * One page of communities to pick interests from; maxId is sent back to page on.
 */
data class HobbyDataBean(
    val maxId: Int,
    val communities: List<HobbyCommunityBean>?
)
