/*
 * Groups a titled entry with its picture, display type and a ZlGameBean list.
 */
package com.evsazo.game.api.beans.splash

data class NewZlNews(
    val aid: Int,
    val list: List<ZlGameBean>,
    val litpic: String,
    val showtype: Int,
    val title: String
)
