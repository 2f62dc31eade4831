/*
 * Parcelable profile embedded in CommentBean, so parcelling a comment also writes its author.
 */
package com.evsazo.game.api.beans.modifier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(
    val app_level: Int,
    val avatarstr: String,
    val nickname: String,
    val regionstr: String,
    val uid: Int
) : Parcelable
