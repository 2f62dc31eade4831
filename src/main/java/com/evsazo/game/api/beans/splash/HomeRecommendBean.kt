/*
 * Holds a recommended post and places a view against an anchor according to that post's topicPage.
 * The extension copies the layout's constraints, changes only viewId's top and bottom links, then
 * writes them back. The post class carries author, media, counters and topics as a ContentItem.
 */
package com.evsazo.game.api.beans.splash

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

/**
 * topicPage 为 0 时 viewId 上下都对齐 anchorId，否则清除底部约束、只对齐顶部
 */
fun HomeRecommendBean.constraintSet(viewId: Int, anchorId: Int, constraintLayout: ConstraintLayout) {
    ConstraintSet().run {
        // Working on a copy leaves other views' constraints unchanged, and nothing shows on screen
        // until applyTo.
        clone(constraintLayout)
        if (topicPage == 0) {
            connect(viewId, ConstraintSet.TOP, anchorId, ConstraintSet.TOP)
            connect(viewId, ConstraintSet.BOTTOM, anchorId, ConstraintSet.BOTTOM)
        } else {
            // Without this clear, a bottom link left by an earlier topicPage 0 call would keep the
            // view stretched between both anchor edges.
            clear(viewId, ConstraintSet.BOTTOM)
            connect(viewId, ConstraintSet.TOP, anchorId, ConstraintSet.TOP)
        }
        applyTo(constraintLayout)
    }
}

/**
 * Counters and flags are var so they can be changed in place; topicPage defaults to 0, which picks
 * the two-edge alignment above.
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

    /**
     * Unlike Cover, sizes here are Long and both paths non-null; duration may be null.
     */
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
