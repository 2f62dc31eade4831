/*
 * Holds one page of a user's fans: paging counters and totals, plus a content list whose entries
 * keep a mutable followFlag.
 */
package com.evsazo.game.api.beans.personalCenter

data class UserFansBean(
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
            val signature: String
    )
}
