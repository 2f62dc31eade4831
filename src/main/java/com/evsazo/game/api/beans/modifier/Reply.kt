/*
 * Immutable data class grouping a reply's author, body, id, integer fields and original author.
 */
package com.evsazo.game.api.beans.modifier

data class Reply(
    val author: ReplyAuthor,
    val body: String,
    val id: Int,
    val ispass: Int,
    val isreply: Int,
    val pubdate_at: Int,
    val original_author: OriginalAuthor
)
