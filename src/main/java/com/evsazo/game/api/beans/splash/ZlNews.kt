/*
 * Carries ten fields: aid, pubdate_at, showtype and total_ct are Ints, the rest Strings;
 * ZlNewsBean lists these.
 */
package com.evsazo.game.api.beans.splash

data class ZlNews(
    val aid: Int,
    val arcurl: String,
    val litpic: String,
    val pubdate_at: Int,
    val showtype: Int,
    val timequantum: String,
    val title: String,
    val total_ct: Int,
    val type: String,
    val webviewurl: String
)
