package com.evsazo.game.api.beans.modifier

/**
 * Same fields as CommentAuthor plus regionstr; the two types are unrelated.
 */
data class Author(
    val app_level: Int,
    val avatarstr: String,
    val nickname: String,
    val regionstr: String,
    val uid: Int
)
