/*
 * Holds a user's profile fields, of which only regionstr may be null.
 */
package com.evsazo.game.api.beans.game

data class User(
    val app_level: Int,
    val avatarstr: String,
    val nickname: String,
    val uid: String,
    val regionstr: String?,
)
