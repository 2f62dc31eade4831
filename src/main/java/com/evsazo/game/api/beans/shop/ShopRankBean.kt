/*
 * Pairs a list of ShopRank entries with a separately supplied total.
 */
package com.evsazo.game.api.beans.shop

data class ShopRankBean(
    val list: List<ShopRank>,
    val total: Int,
)
