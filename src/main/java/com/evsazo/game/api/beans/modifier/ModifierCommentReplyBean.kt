/*
 * One page of comment records with its total and total_page counts.
 */
package com.evsazo.game.api.beans.modifier

data class ModifierCommentReplyBean(
    val list: List<ModifierCommentData>,
    val total: Int,
    val total_page: Int
)
