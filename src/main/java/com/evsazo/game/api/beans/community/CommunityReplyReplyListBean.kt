package com.evsazo.game.api.beans.community

/**
 * 评论下层回复列表
 */
data class CommunityReplyReplyListBean(
    val content: List<CommunityMoreReplyBean>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: List<Any>,
    val totalElements: Int,
    val totalPages: Int
)
