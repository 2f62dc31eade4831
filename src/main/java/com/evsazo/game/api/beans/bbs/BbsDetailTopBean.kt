/*
 * Data holder for a post with nested Author and Parent records; favtimes, is_collect, iszan and
 * zan are var, so they can change after construction while other fields stay fixed.
 */
package com.evsazo.game.api.beans.bbs

data class BbsDetailTopBean(
    val arcurl: String,
    val author: Author,
    val dateline: Int,
    var favtimes: Int,
    val fid: Int,
    var is_collect: Int,
    var iszan: Int,
    val parent: Parent,
    val pid: Int,
    val pubdate_at: String,
    val replies: Int,
    val tid: Int,
    val title: String,
    val webviewurl: String,
    var zan: Int
) {
    /**
     * Same fields as BbsCommentDetailTopBean.Author but a separate type, so the two are not
     * interchangeable.
     */
    data class Author(
        val app_level: Int,
        val avatarstr: String,
        val hasFollow: Int,
        val nickname: String,
        val uid: Int
    )

    data class Parent(
        val id: Int,
        val showtype: Int,
        val status: Int,
        val title: String
    )
}
