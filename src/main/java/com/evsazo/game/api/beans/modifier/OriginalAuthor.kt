/*
 * Plain nickname and uid pair; unlike OriginalModifierAuthor, it is not Parcelable.
 */
package com.evsazo.game.api.beans.modifier

data class OriginalAuthor(
    val nickname: String,
    val uid: Int
)
