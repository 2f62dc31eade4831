/*
 * Nests immutable data classes three levels deep. The outer holder wraps a list of OrderBean. Each
 * OrderBean carries order-wide fields (channel, coupon, payment type and totals) and its own list
 * of Order. Each Order describes one item with names, quantity, prices, status and an update time.
 */
package com.evsazo.game.api.beans.shop

data class UnPayOrderBean(
    val list: List<OrderBean>
) {

    data class OrderBean(
        val channel_id: Int,
        val coupon: String,
        val list: List<Order>,
        val order_sn: String,
        val pay_total: Double,
        val pay_type: Int,
        val total_price: Double
    ) {

        data class Order(
            val can_refund: Int,
            val cn_name: String,
            val coupon: String,
            val en_name: String,
            val platname: String,
            val goods_discount: Double,
            val goods_nums: Int,
            val id: Int,
            val litpic: String,
            val order_sn: String,
            val order_status: Int,
            val ordersstr: String,
            val pay_price: Double,
            val show_status: String,
            val total_price: Double,
            val updated_at: String
        )

    }
}
