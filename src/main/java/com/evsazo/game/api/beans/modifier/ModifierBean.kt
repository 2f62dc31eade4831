/*
 * Record whose zan, iscollect and isZan are mutable in place; pubdate_at is a String here, unlike
 * CommentBean's Int.
 */
package com.evsazo.game.api.beans.modifier

data class ModifierBean(
    val aid: Int,
    val en_name: String,
    val is_new: Int,
    val litpic: String,
    val pubdate_at: String,
    val title: String,
    var zan: Int,
    var iscollect: Int,
    var isZan: Boolean
)
