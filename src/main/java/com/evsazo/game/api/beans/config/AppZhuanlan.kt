/*
 * Immutable record of link, image, flags and title plus a mutable Btn list.
 */
package com.evsazo.game.api.beans.config

data class AppZhuanlan(
    val aid: Int,
    val arcurl: String,
    val btn_list: ArrayList<Btn>,
    val img: String,
    val is_open: Int,
    val showtype: Int,
    val title: String,
    val zl_type: Int
)
