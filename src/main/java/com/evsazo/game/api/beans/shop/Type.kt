/*
 * Describes one type entry with names, ids, url and its Ver list.
 */
package com.evsazo.game.api.beans.shop

data class Type(
    val default: Int,
    val name: String,
    val platid: Int,
    val type_id: Int,
    val url: String,
    val vers: List<Ver>
)
