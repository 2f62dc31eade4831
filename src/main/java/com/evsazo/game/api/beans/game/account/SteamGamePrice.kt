package com.evsazo.game.api.beans.game.account

/**
 * Steam游戏的价格
 */
data class SteamGamePrice(
    val price_overview: PriceOverview,
)
