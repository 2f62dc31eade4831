package com.evsazo.game.api.beans.game.account

/**
 * 获取steam账号中的游戏列表
 */
data class SteamGameBean(
    val list: List<SteamGame>,
    val total: Int,
    val total_page: Int
)
