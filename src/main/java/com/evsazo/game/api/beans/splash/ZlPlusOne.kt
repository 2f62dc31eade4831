/*
 * Holds start_time and end_time as Strings, Int fields is_daojishi and is_lingqu, and text fields
 * such as title, url and state.
 */
package com.evsazo.game.api.beans.splash

data class ZlPlusOne(
    val aid: Int,
    val end_time: String,
    val is_daojishi: Int,
    val is_lingqu: Int,
    val litpic: String,
    val mark: String,
    val start_time: String,
    val state: String,
    val title: String,
    val url: String
)
