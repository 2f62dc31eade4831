/*
 * Pairs a list of Hd items with total and total_page integer counts.
 */
package com.evsazo.game.api.beans.shop

data class ShopGameHd(
    val list: List<Hd>,
    val total: Int,
    val total_page: Int
)
