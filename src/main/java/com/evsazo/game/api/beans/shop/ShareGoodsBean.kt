package com.evsazo.game.api.beans.shop

/**
 * Prices and discount are kept as strings, so no parsing or rounding happens here.
 */
data class ShareGoodsBean(
    val discount: String,           //折扣
    val discountPrice: String,      //折扣价
    val lowest: Boolean,            //是否历史最低
    val name: String,               //商品名
    val price: String,              //原价
    val verticalCover: String       //商品封面
)
