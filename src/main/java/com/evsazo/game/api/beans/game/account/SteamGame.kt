package com.evsazo.game.api.beans.game.account

/**
 * Steam游戏
 */
data class SteamGame(
    val achieve_percent: Double,
    val appid: String,
    val icon: String,
    val name: String,
    val recentplaytime: String,
    val totaltime: String
)
