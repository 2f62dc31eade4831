package com.evsazo.game.api.beans.modifier

/**
 * ModifierReply uses this type, not OriginalAuthor, even though their fields match.
 */
data class OriginalModifierAuthor(
    val nickname: String,
    val uid: Int
)
