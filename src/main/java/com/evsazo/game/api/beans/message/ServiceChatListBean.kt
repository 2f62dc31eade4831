/*
 * Data classes for a paged list of service chat entries, each linked to an order by order_id and
 * order_sn.
 */
package com.evsazo.game.api.beans.message

data class ServiceChatListBean(
    val list: List<ServiceChatBean>,
    val total: Int,
    val total_page: Int
) {
    /**
     * Nested, so distinct from the top-level ServiceChatBean in this package; its sendtime is a
     * String, not an Int.
     */
    data class ServiceChatBean(
        val content: String,
        val goods_name: String,
        val id: Int,
        val is_read: Int,
        val order_id: String,
        val order_sn: String,
        val sendtime: String,
        val subject: String,
        val uid: Int,
        val uptime: String
    )
}
