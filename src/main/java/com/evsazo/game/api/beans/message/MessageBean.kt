package com.evsazo.game.api.beans.message

/**
 * Paging result; compare the requested page with total_page to know whether more remain.
 */
data class MessageBean(
    val list: List<MessageBeanItem>,  // list 字段是一个列表，包含多个 MessageBeanItem 对象
    val total: Int,  // total 字段是一个整数，表示总数
    val total_page: Int  // total_page 字段是一个整数，表示总页数
)
