/*
 * Carries a list of GLBean entries with an integer is_more value.
 */
package com.evsazo.game.api.beans.game

data class Tjlist(
    val is_more: Int,
    val list: List<GLBean>
)
