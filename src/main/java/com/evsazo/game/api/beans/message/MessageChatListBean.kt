/*
 * Holds one page of chat entries, together with the total and total_page counts.
 */
package com.evsazo.game.api.beans.message

/**
 * 收件箱消息聊天列表
 */
data class MessageChatListBean(
    val list: List<ChatList>,
    val total: Int,
    val total_page: Int
) {
    /**
     * One chat entry; only unread can be changed after creation.
     */
    data class ChatList(
        val avatarstr: String,
        val id: Int,
        val msg: String,
        val nickname: String,
        val time: Int,
        val uid: Int,
        var unread: Int
    )
}
