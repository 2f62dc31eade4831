/*
 * Wraps one list of CommentBean items with total and total_page counts alongside.
 */
package com.evsazo.game.api.beans.modifier

data class ModifierCommentBean(
    val list: List<CommentBean>,
    val total: Int,
    val total_page: Int
)
