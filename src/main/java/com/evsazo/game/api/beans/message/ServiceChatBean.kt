/*
 * Data classes holding one page of service chat messages, with paging totals and per-message
 * sender, content and goods fields.
 */
package com.evsazo.game.api.beans.message

import com.evsazo.game.api.beans.shop.OrderTypeBean

data class ServiceChatBean(
    val is_end: Int,
    val list: List<ChatBean>,
    val total: Int,
    val total_page: Int
) {
    /**
     * showTimeFlag is the only var, so it can change after construction.
     */
    data class ChatBean(
        val avatarstr: String,
        val content: String,
        val goods: OrderTypeBean,
        val id: Int,
        val nickname: String,
        val pic: String,
        val sendtime: Int,
        val type: Int,
        val uid: Int,
        var showTimeFlag: Boolean
    )
}
