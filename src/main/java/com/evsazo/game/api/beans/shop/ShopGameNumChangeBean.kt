package com.evsazo.game.api.beans.shop

/**
 * @property discount String
 * @property num Int
 * @property total_price String
 * @constructor
 */
data class ShopGameNumChangeBean(
    val discount: String,
    val num: Int,
    val total_price: String
)
