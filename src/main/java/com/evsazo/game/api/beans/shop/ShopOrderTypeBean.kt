/*
 * Holds one page of order-type entries, with the overall total and the total_page count.
 */
package com.evsazo.game.api.beans.shop

data class ShopOrderTypeBean(
    val list: List<OrderTypeBean>,
    val total: Int,
    val total_page: Int
)
