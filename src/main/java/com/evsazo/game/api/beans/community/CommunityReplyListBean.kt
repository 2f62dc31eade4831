/*
 * Holds one page of top-level comments with its paging data: page number, size, totals and
 * first/last flags. Each item carries its own second-level reply list and reply page counter.
 */
package com.evsazo.game.api.beans.community

/**
 * 评论列表
 */
data class CommunityReplyListBean(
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
     * One top-level comment. likeNum, likeFlag, badgeId, more and page are var and can change
     * after creation; more starts empty and page at 1.
     */
    data class Content(
        val content: String,
        val id: Int,
        var likeNum: Int,
        val nickName: String,
        val replyNum: Int,
        var likeFlag: Int,
        val createTime: String?,
        val userId: Int,
        val avatar: String,
        var more: List<CommunityMoreReplyBean>? = ArrayList(),//二级评论
        var page: Int = 1,//回复分页页码
        val opFlag: Int,
        val ipRegion: String?,
        val badgeName: String?,
        val badgeIcon: String?,
        val badgeMinIcon: String?,
        var badgeId: Int?,
    )


    /**
     * Paging position of this page: offset, page number and page size, with sort entries untyped
     * as Any.
     */
    data class Pageable(
        val offset: Int,
        val pageNumber: Int,
        val pageSize: Int,
        val paged: Boolean,
        val sort: List<Any>,
        val unpaged: Boolean
    )


}
