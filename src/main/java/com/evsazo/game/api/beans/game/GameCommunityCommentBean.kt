/*
 * Describes one page of community comments as a list of entries plus paging counters (number,
 * size, totalElements, totalPages), with a nested record for a single comment.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.my.MyCreationDetailsBean

data class GameCommunityCommentBean(
    val content: List<MyCreationDetailsBean>,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
) {
    /**
     * One comment's record. The like, unlike and happy flags and counts are var, so a reaction can
     * update them in place; fields typed Any take any value.
     */
    data class Content(
        val auditStatus: Int,
        val auditTime: String,
        val auditUid: Any,
        val avatar: String,
        val collectTime: Any,
        val community: Any,
        val content: String,
        val createBy: Int,
        val createTime: String,
        val enableStatus: Int,
        val gameId: Int,
        val gameName: String,
        var happyFlag: Int,
        var happyNum: Int,
        val id: Long,
        var likeFlag: Int,
        var likeNum: Int,
        val nickName: String,
        val reviewScore: Float,
        val type: Int,
        var unlikeFlag: Int,
        var unlikeNum: Int,
        val updateTime: String,
        val replyNum: Int
    )
}
