/*
 * Plain data holder with string fields and one integer showtype. It has no Parcelable support.
 */
package com.evsazo.game.api.beans.game

data class MonthSell(
    val aid: String,
    val arcurl: String,
    val language: String,
    val litpic: String,
    val pubdate_at: String,
    val score: String,
    val showtype: Int,
    val system: String,
    val title: String,
    val type: String
)
