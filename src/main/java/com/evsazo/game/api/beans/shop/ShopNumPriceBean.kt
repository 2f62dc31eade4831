/*
 * Holds a price breakdown as strings (original, pay, app, coupon and time discounts) plus integer
 * coupon ids.
 */
package com.evsazo.game.api.beans.shop

data class ShopNumPriceBean(
    val app_discount: String,
    val coupon_discount: String,
    val coupon_id: Int,
    val coupon_user_id: Int,
    val original_price: String,
    val payPrice: String,
    val time_discount: String,
    val total_origina_price: String
)
