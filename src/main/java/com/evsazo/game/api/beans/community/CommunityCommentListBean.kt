/*
 * Holds one page of community posts together with the page's counters. Each post nests optional
 * author, community, cover and file records. There is no logic: the values are stored exactly as
 * given, and callers read the fields directly.
 */
package com.evsazo.game.api.beans.community

import com.evsazo.game.busibase.bean.AddTopicBean

/**
 * The four paging fields are stored as given. Nothing checks that they agree with content.
 */
data class CommunityCommentListBean(
    val content: List<Content>,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
) {
    /**
     * The counters and flags are var, so a post can be changed in place. The str counts are val
     * and are not derived from the numbers, so changing likeNum leaves strLikeNum unchanged.
     */
    data class Content(
        val auditStatus: Int,
        var collectNum: Int,
        val content: String,
        val contentSource: String,
        val createTime: String?,
        val files: List<File>?,
        val communities: List<Community>?,
        val id: Long,
        var likeNum: Int,
        val replyNum: Int?,
        val strCollectNum: String,
        val strReplyNum: String,
        val strLikeNum: String,
        val title: String,
        val type: Int,
        val updateTime: String,
        var likeFlag: Int,
        var collectFlag: Int,
        var cover: Cover?,
        var topicInfos: List<AddTopicBean>? = null,
        val author: Author?,
        val badgeName: String?,
        val badgeIcon: String?,
        val badgeMinIcon: String?,
        var badgeId: Int?

    ) {
        /**
         * Only badgeId can be reassigned here.
         */
        data class Author(
            val avatar: String,
            val badgeIcon: String?,
            val badgeMinIcon: String?,
            var badgeId: Int?,
            val badgeName: String,
            val followFlag: Int,
            val nickName: String,
            val userId: Int
        )

        data class Community(
            val id: Int,
            val name: String,
            val pic: String,
            val thumbnailPath: String
        )

        /**
         * Either path may be null, but width and height are required.
         */
        data class Cover(
            val filePath: String?,
            val fileType: Int,
            val height: Int,
            val thumbnailPath: String?,
            val width: Int
        )

        /**
         * width and height are Long here but Int in Cover.
         */
        data class File(
            val filePath: String,
            val sort: Int,
            val thumbnailPath: String,
            val width: Long,
            val height: Long,
            val duration: Long?,
        )
    }
}
