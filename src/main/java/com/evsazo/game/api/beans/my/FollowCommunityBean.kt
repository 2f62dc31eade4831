package com.evsazo.game.api.beans.my

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

/**
 * Only the str* fields can be null. hasFollow is a var, so its value can change after the bean is
 * built.
 */
data class FollowCommunityBean(
    @c_2("data")
    val `data`: Data
) : BaseBean() {
    /**
     * totalPage is listed under two key names, total_page and totalPages.
     */
    data class Data(
        @c_2("content")
        val content: List<CommunityBean>,
        @c_2("total")
        val total: Int,
        @c_2("total_page", alternate = ["totalPages"])
        val totalPage: Int
    ) {
        data class CommunityBean(
            @c_2("id")
            val id: Int,
            @c_2("name")
            val name: String,
            @c_2("thumbnailPath")
            val thumbnailPath: String,
            @c_2("postNum")
            val postNum: String,
            @c_2("followerNum")
            val followerNum: String,

            val strPostNum: String?,
            val strFollowerNum: String?,
            val strDiscussionNum: String?,
            var hasFollow: Boolean
        )
    }
}
