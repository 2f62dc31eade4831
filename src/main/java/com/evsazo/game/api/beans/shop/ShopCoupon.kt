/*
 * Holds one coupon; only isChecked is mutable, so selection can be toggled in place.
 */
package com.evsazo.game.api.beans.shop

data class ShopCoupon(
    val coupon_id: Int,  //coupon表的ID
    val discount: String,
    val id: Int, //优惠券id
    val name: String,
    val price: String,
    val subname: String,// 过期时间
    var isChecked: Boolean = true, //作为维护使用选择的状态
)
