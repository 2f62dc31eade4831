/*
 * Immutable linked-item record holding an id, a display type, a title and two URL strings.
 */
package com.evsazo.game.api.beans.message

data class Info(
    val arcurl: String,
    val id: Int,
    val showtype: Int,
    val title: String,
    val webviewurl: String
)
