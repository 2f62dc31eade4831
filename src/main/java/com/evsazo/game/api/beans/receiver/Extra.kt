/*
 * Holds the extra data nested in a PushMessageBean, mixing string titles and URLs with integer
 * fields.
 */
package com.evsazo.game.api.beans.receiver

data class Extra(
    val aid: String,
    val arcurl: String,
    val click: Int,
    val litpic: String,
    val pubdate_at: Int,
    val showtype: Int,
    val title: String,
    val total_ct: Int,
    val webviewurl: String
)
