/*
 * Models one page of a follow-message list, with its Content entries and paging counters. Each
 * entry's followFlag and createTime can be changed in place.
 */
package com.evsazo.game.busibase.bean

data class MessageFollowListBean(
    val content: List<Content>,
    val number: Int,
    val size: Int,
    val totalCount: Int,
    val totalElements: Int,
    val totalPages: Int
) {
    data class Content(
        val authorId: Int,
        val avatar: String,
        var followFlag: Int,
        var createTime: String,
        val nickname: String,
        val uid: Int
    )
}
