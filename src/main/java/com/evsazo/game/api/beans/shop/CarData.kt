/*
 * Describes one order line with an optional coupon; only the goods count can change after
 * construction.
 */
package com.evsazo.game.api.beans.shop

data class CarData(
    val aid: String,
    val buynum_name: String,
    val channel_id: Int,
    val cnname: String,
    val coupon: ShopCoupon?,
    val enname: String,
    val goods_discount: String,
    val goods_name: String,
    var goods_nums: Int,
    val litpic: String,
    val order_sn: String
)
