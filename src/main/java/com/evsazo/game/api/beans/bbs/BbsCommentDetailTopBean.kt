/*
 * Data holder for one post and its nested Author; iszan and zan are var, so they can change after
 * construction while every other field stays fixed.
 */
package com.evsazo.game.api.beans.bbs

data class BbsCommentDetailTopBean(
    val author: Author,
    val dateline: Int,
    var iszan: Int,
    val message: String,
    val morepics: List<String>,
    val pid: Int,
    val position: Int,
    val pubdate_at: String,
    val reply_count: Int,
    val tid: Int,
    var zan: Int
) {
    /**
     * Groups the poster's fields; as a data class, two instances with equal fields compare equal.
     */
    data class Author(
        val app_level: Int,
        val avatarstr: String,
        val hasFollow: Int,
        val nickname: String,
        val uid: Int
    )
}
