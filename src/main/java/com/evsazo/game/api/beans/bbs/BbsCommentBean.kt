/*
 * Models one comment with its author, text, picture list and nested replies. Only iszan, zan and
 * the author's hasFollow are var, so they can change in place; because data classes base equals
 * and hashCode on these fields too, changing them also changes equality.
 */
package com.evsazo.game.api.beans.bbs

data class BbsCommentBean(
    val author: Author,
    var iszan: Int,
    val message: String,
    val morepics: List<String>,
    val pid: Int,
    val reply_count: Int,
    val position: Int,
    val pubdate_at: String,
    val replies: List<Reply>,
    val tid: Int,
    var zan: Int
) {
    data class Author(
        val app_level: Int,
        val avatarstr: String,
        var hasFollow: Int,
        val nickname: String,
        val uid: Int
    )
    data class Reply(
        val author: AuthorX,
        val message: String,
        val original_author: OriginalAuthor,
        val pid: Int,
        val position: Int,
        val pubdate_at: String,
        val tid: Int
    ) {
        data class AuthorX(
            val nickname: String,
            val uid: Int
        )
        /**
         * Unlike Author.uid and AuthorX.uid, this uid is a String, so matching it against either
         * needs a conversion.
         */
        data class OriginalAuthor(
            val nickname: String,
            val uid: String
        )
    }
}
