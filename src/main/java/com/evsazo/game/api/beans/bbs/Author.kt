/*
 * Holds a post author's app level, avatar, nickname and numeric user id.
 */
package com.evsazo.game.api.beans.bbs

data class Author(
    val app_level: Int,
    val avatarstr: String?,
    val nickname: String?,
    val uid: Int
)
