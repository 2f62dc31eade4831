/*
 * Immutable record of an id, link, image strings, integer flags and title.
 */
package com.evsazo.game.api.beans.config

data class AppMainpush(
        val aid: Int,
        val arcurl: String,
        val bg_img: String,
        val img: String,
        val is_open: Int,
        val showtype: Int,
        val title: String
)
