package com.evsazo.game.api.beans.shop

/**
 * 购物车参数
 */
data class ShopGameCarBean(
    val coupon: List<ShopCoupon>,
    val hklist: List<CarData>,
    val list: List<CarData>,
    val total_num: Int,
    val total_num_hk: Int,
    val total_price: Int,
    val total_price_hk: Double
)
