/*
 * Immutable record of one item's id, links, title, picture, colours and show type.
 */
package com.evsazo.game.api.beans.game

data class GLBean(
    val aid: Int,
    val arcurl: String,
    val showtype: Int,
    val title: String,
    val webviewurl: String,
    val litpic: String,
    val bgcolor: String,
    val fontcolor: String
)
