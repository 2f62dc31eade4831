/*
 * Holds one page of community posts together with its paging data. CommunityDynamicBean wraps a
 * list of Content items, and each item carries post text, author details, counters, an optional
 * Cover and optional files. Only the follow, like and collect fields are var, so those states can
 * be changed on an item in place.
 */
package com.evsazo.game.api.beans.community

import com.evsazo.game.busibase.bean.AddTopicBean

/**
 * Paging fields such as number, first, last and totalPages are stored as given; nothing here
 * computes them.
 */
data class CommunityDynamicBean(
    val content: List<Content>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val pageable: Pageable,
    val size: Int,
    val sort: List<Any>,
    val totalElements: Int,
    val totalPages: Int
) {
    /**
     * The str-prefixed counts are separate strings, so changing likeNum or collectNum leaves
     * strLikeNum and strCollectNum unchanged.
     */
    data class Content(
        val name: String,
        val cid: Long,
        val communityId: List<String>,
        val createBy: String,
        val discussionNum: String? = "0",
        val files: List<File>?,
        var follow: Int,
        val followerNum: String? = "0",
        val strFollowerNum: String,
        val strDiscussionNum: String,
        val id: Long,
        val nickName: String,
        val thumbnailPath: String,
        val type: Int,
        val updateTime: String,
        val createTime: String?,
        val title: String,
        val contentSource: String,
        val content: String,
        val replyNum: Int,
        val strReplyNum: String,
        var likeNum: Int,
        val strLikeNum: String,
        var likeFlag: Int,
        var collectNum: Int,
        var collectFlag: Int,
        val strCollectNum: String,
        val cover: Cover?,
        val topicInfos :List<AddTopicBean>?=null,
        val badgeMinIcon: String?,
        val badgeId:Int,
        val avatar: String
    ) {
        data class Cover(
            val fileId: Long,
            val filePath: String,
            val fileType: Int,
            val height: Int,
            val thumbnailPath: String,
            val width: Int
        )

        /**
         * Width and height are Long here but Int in Cover, and duration may be null.
         */
        data class File(
            val filePath: String,
            val sort: Int,
            val thumbnailPath: String,
            val width: Long,
            val height: Long,
            val duration: Long?
        )
    }

    data class Pageable(
        val offset: Int,
        val pageNumber: Int,
        val pageSize: Int,
        val paged: Boolean,
        val sort: List<Any>,
        val unpaged: Boolean
    )
}
