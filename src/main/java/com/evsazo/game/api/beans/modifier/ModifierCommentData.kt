/*
 * Comment record whose iszan and zan are var, so holders can change them in place.
 */
package com.evsazo.game.api.beans.modifier

data class ModifierCommentData(
    val author: CommentAuthor,
    val body: String,
    val id: Int,
    val ispass: Int,
    var iszan: Int,
    val pubdate_at: Int,
    val reply_count: Int,
    val reply_list: List<Reply>,
    var  zan: Int
)
