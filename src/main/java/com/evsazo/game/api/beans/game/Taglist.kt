/*
 * Groups a tag's Normallist and its Tablist entries with an istab integer.
 */
package com.evsazo.game.api.beans.game

data class Taglist(
    val id: Int,
    val istab: Int,
    val name: String,
    val normallist: Normallist,
    val tablist: List<Tablist>
)
