/*
 * Read-only reply record; @Parcelize generates its Parcelable code, so every property type must
 * itself be parcelable.
 */
package com.evsazo.game.api.beans.modifier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModifierReply(
    val author: Author,
    val body: String,
    val id: Int,
    val ispass: Int,
    val iszan: Int,
    val original_author: OriginalModifierAuthor,
    val pubdate_at: Int,
    val zan: Int
) : Parcelable
