/*
 * Holds an item's ids, body, title, Int status flags, extra picture list and URLs as immutable
 * values.
 */
package com.evsazo.game.api.beans.bbs

data class PublishedBean(
    val arcurl: String,
    val body: String,
    val id: Int,
    val is_showmorepic: Int,
    val isedit: Int,
    val morepics: List<String>,
    val pid: Int,
    val pubdate_at: Int,
    val showtype: Int,
    val status: Int,
    val title: String,
    val webviewurl: String
)
