package com.evsazo.game.api.beans.shop

/**
 * 购买类型
 */
data class ShopGameBuyType(
    val list: List<Type>,
    val prodtypename: String
)
