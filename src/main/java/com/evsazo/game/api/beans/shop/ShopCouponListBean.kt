package com.evsazo.game.api.beans.shop

import j9.c_2

/**
 * coupon is nullable and reassignable while unavail_coupon is not; null-check coupon before use.
 */
data class ShopCouponListBean(
    @c_2("coupon", alternate = ["list"])
    var coupon: List<Coupon>?,         //可用的优惠券
    val unavail_coupon: List<Coupon>, //不可用的优惠券
    val deduct_integral: Int,
    val iscanuse_integral: Int,
)
