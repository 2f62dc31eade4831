/*
 * Immutable data holder for one shop order's details: names, prices, times, both status forms,
 * coupons, display flags and an active code.
 */
package com.evsazo.game.api.beans.shop

/**
 * Prices and times are strings here, so parse them before doing arithmetic or comparisons.
 */
data class ShopOrderDetailBean(
    val cnname: String,
    val enname: String,
    val goods_discount: String,
    val goods_nums: Int,
    val id: Int,
    val aid: Int,
    val litpic: String,
    val order_id: String,
    val order_sn: String,
    val orderstatus: String,
    val order_status: Int,
    val pay_price: String,
    val pay_time: String,
    val platname: String,
    val send_time: String,
    val total_price: String,
    val updated_at: String,
    val coupon:List<Coupon>,
    val is_showgetcode:Int,
    val is_showrefund:Int,
    val active_code:String
)
