/*
 * Plain author record with Author's fields except regionstr, and not Parcelable.
 */
package com.evsazo.game.api.beans.modifier

data class CommentAuthor(
    val app_level: Int,
    val avatarstr: String,
    val nickname: String,
    val uid: Int
)
