/*
 * Pairs a named, numbered tab with its GLBean entries and an is_more integer.
 */
package com.evsazo.game.api.beans.game

data class Tablist(
    val id: Int,
    val is_more: Int,
    val name: String,
    val list: List<GLBean>
)
