/*
 * Holds a whole push message, nesting a Body for display and an Extra for attached data beside the
 * message ids.
 */
package com.evsazo.game.api.beans.receiver

data class PushMessageBean(
    val agoo_msg_id: String,
    val body: Body,
    val display_type: String,
    val extra: Extra,
    val msg_id: String
)
