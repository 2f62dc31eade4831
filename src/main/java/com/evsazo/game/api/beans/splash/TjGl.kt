/*
 * Groups a title, litpic and ZlGameBean list with Int flags.
 */
package com.evsazo.game.api.beans.splash

data class TjGl(
    val aid: Int,
    val is_more: Int,
    val list: List<ZlGameBean>,
    val litpic: String,
    val showtype: Int,
    val title: String
)
