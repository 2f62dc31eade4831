package com.evsazo.game.api.beans.game.account

/**
 * One friend entry linking a steam id, name and avatar to a uid.
 */
data class Friend(
        val steamavatar: String,
        val steamid: String,
        val steamname: String,
        val uid: Int
)
