/*
 * Groups order items with a total price, addresses and nullable coupon data.
 */
package com.evsazo.game.api.beans.shop

data class ShopGameOrderListBean(
    val address: List<Any>,
    val list: List<ShopGameOrder>,
    val total_price: String,
    val total_coupon: String?,
    val coupon: List<Coupon?>
)
