/*
 * Holds eight fields per slide, with no @SerializedName annotations, unlike ShyHomeBean.
 */
package com.evsazo.game.api.beans.game

data class Slides(
    val showtype: Int,
    val arcurl: String,
    val aid: Int,
    val litpic: String,
    val title: String,
    val http: Int,
    val id: Int,
    val webviewurl: String
)
