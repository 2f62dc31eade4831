/*
 * Holds one record of text fields and an id, with start and end kept both as strings and as Long
 * values.
 */
package com.evsazo.game.api.beans.shop

data class Hd(
        val desc: String,
        val endtime: String,
        val id: Int,
        val marcurl: String,
        val mlitpic: String,
        val starttime: String,
        val title: String,
        val start: Long,
        val end: Long
)
