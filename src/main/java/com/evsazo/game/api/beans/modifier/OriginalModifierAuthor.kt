/*
 * Parcelable nickname and uid pair, which lets ModifierReply hold it when parcelled.
 */
package com.evsazo.game.api.beans.modifier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OriginalModifierAuthor(
    val nickname: String,
    val uid: Int
) : Parcelable
