/*
 * Holds one ordered item's names, picture, order number, total quantity and prices, with prices
 * kept as strings.
 */
package com.evsazo.game.api.beans.shop

data class ShopGameOrder(
    val buynum_name: String,
    val cnname: String,
    val enname: String,
    val goods_discount: String,
    val goods_name: String,
    val litpic: String,
    val order_sn: String,
    val total_nums: Int,
    val total_price: String
)
