package com.evsazo.game.api.beans.splash

/**
 * A community offered on the interest picker; select is the picker's own state.
 */
data class HobbyCommunityBean(
    val communityId: Int,
    val communityName: String?,
    val communityLogoUrl: String?,
    var select: Boolean = false
)
