/*
 * Holds one order row with names, goods count, discount, prices and status; only goodsSelect is a
 * var, so callers can toggle it after parsing.
 */
package com.evsazo.game.api.beans.shop

data class OrderTypeBean(
        val cnname: String,
        val enname: String,
        val goods_discount: Double,
        val goods_nums: Int,
        val id: Int,
        val litpic: String,
        val order_sn: String,
        val orderstatus: String,
        val order_status: Int,
        val pay_price: String,
        val platname: String,
        val total_price: Double,
        var goodsSelect: Boolean
)
