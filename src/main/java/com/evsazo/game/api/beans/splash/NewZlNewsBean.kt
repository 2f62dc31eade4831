/*
 * Paged result with NewZlNews entries, totals, page count and optional TjGl.
 */
package com.evsazo.game.api.beans.splash

data class NewZlNewsBean(
    val last_glid: Int,
    val list: List<NewZlNews>,
    val newtotal: Int,
    val tj_gl: TjGl?,
    val total: Int,
    val totalpage: Int
)
