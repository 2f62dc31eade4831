/*
 * Holds a moderator's user id and avatar string as immutable values.
 */
package com.evsazo.game.api.beans.bbs

data class Moderator(
    val avatarstr: String,
    val uid: Int
)
