/*
 * Splits coupons into usable and unusable lists; Gson fills coupon from either a "coupon" or a
 * "list" key, and it may be null.
 */
package com.evsazo.game.api.beans.shop

import com.google.gson.annotations.SerializedName

data class ShopCouponListBean(
    @SerializedName("coupon", alternate = ["list"])
    var coupon: List<Coupon>?,         //可用的优惠券
    val unavail_coupon: List<Coupon>, //不可用的优惠券
    val deduct_integral: Int,
    val iscanuse_integral: Int,
)
