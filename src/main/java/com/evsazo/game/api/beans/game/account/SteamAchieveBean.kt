package com.evsazo.game.api.beans.game.account

/**
 * Steam账号中的成就
 */
data class SteamAchieveBean(
    val game_achieve: Int,
    val list: List<AchieveBean>,
    val total: Int,
    val total_page: Int,
    val user_achieve: Int
)
