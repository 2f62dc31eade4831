/*
 * Carries aid, title, a showtype code and two URL strings.
 */
package com.evsazo.game.api.beans.splash

data class ZlGameBean(
    val aid: Int,
    val arcurl: String,
    val showtype: Int,
    val title: String,
    val webviewurl: String
)
