/*
 * Pairs an is_more integer with a list of GLBean entries.
 */
package com.evsazo.game.api.beans.game

data class Normallist(
    val is_more: Int,
    val list: List<GLBean>
)
