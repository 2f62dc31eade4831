package com.evsazo.game.api.beans.splash

import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

/**
 * The var counters and flags are part of the generated equals and hashCode, so changing them
 * changes equality. strLikeNum and strReplyNum are stored separately and do not follow later
 * changes to likeNum or replyNum.
 */
data class HomeRecommendBean(
    val author: Author?,
    var collectFlag: Int?,
    var collectNum: Int,
    val files: List<File>?,
    val heat: Int?,
    val immutable: Boolean?,
    var likeFlag: Int?,
    var likeNum: Int,
    var replyNum: Int?,
    val content: String?,
    val contentSource: String?,
    val type: Int?,
    val updateTime: String?,
    val webUrl: String?,
    val top: Boolean?,
    val showLabel: String?,
    var cover: Cover?,
    var topicInfos: List<AddTopicBean>? = null,
    var topicPage: Int = 0,
    val strLikeNum: String?,
    val strReplyNum: String?,
) : ContentItem() {

    // Uses the base class representation instead of the generated data class one.
    override fun toString(): String = super.toString()

    /**
     * Changing followFlag in place also changes how two authors compare.
     */
    data class Author(
        val avatar: String,
        var followFlag: Int,
        val nickName: String,
        val userId: Int,
        var badgeName: String?,
        var badgeIcon: String?,
        var badgeMinIcon: String?,
        var badgeId: Int?
    )

    data class Cover(
        val filePath: String?,
        val fileType: Int,
        val height: Int,
        val thumbnailPath: String?,
        val width: Int
    )

    data class File(
        val filePath: String,
        val thumbnailPath: String,
        val width: Long,
        val height: Long,
        val duration: Long?
    )

    data class Community(
        val id: Long,
        val name: String?,
        val pic: String?
    )
}
