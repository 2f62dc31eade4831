/*
 * Label for a game type, with a temporary flag and source type.
 */
package com.evsazo.game.api.beans.game

data class GameSyTypeBean(
    val isTempLabel: Boolean,
    val labelId: Int,
    val labelName: String,
    val sourceType: Int
)
