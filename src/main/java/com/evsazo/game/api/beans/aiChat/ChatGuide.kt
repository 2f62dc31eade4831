/*
 * Holds one guide's numeric id and its title.
 */
package com.evsazo.game.api.beans.aiChat

data class ChatGuide(
    val id: Int,
    val title: String,
)
