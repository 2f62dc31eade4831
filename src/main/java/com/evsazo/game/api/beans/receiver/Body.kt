/*
 * Holds the displayed text and alert settings of a push message, with every flag kept as a string.
 */
package com.evsazo.game.api.beans.receiver

data class Body(
    val after_open: String,
    val play_lights: String,
    val play_sound: String,
    val play_vibrate: String,
    val text: String,
    val ticker: String,
    val title: String
)
