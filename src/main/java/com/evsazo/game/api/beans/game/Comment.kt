/*
 * Models one comment whose goodcount and praise fields can be reassigned after creation.
 */
package com.evsazo.game.api.beans.game

data class Comment(
    val content: String,
    var goodcount: Int,
    val id: Int,
    var praise: Int,
    val pubdate_at: Int,
    val user: User
)
