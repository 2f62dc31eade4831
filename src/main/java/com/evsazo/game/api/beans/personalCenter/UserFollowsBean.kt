/*
 * Holds one page of followed users with paging counters and totals; each entry has a mutable
 * followFlag and a fansNum count.
 */
package com.evsazo.game.api.beans.personalCenter

data class UserFollowsBean(
        val totalElements: Int,
        val number: Int,
        val totalPages: Int,
        val size: Int,
        val content: List<Content>,
        val totalCount: Int
) {
    data class Content(
            val uid: Int,
            val nickname: String,
            val avatar: String,
            var followFlag: Int,
            val fansNum: Int
    )
}
