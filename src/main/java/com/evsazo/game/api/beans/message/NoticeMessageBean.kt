package com.evsazo.game.api.beans.message

/**
 * 公告消息
 */
data class NoticeMessageBean(
    val list: List<MessageBeanItem>,
    val total: Int,
    val total_page: Int
)
