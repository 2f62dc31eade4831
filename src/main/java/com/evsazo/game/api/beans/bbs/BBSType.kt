/*
 * Immutable data record carrying a title plus gid and forumscount integers.
 */
package com.evsazo.game.api.beans.bbs

data class BBSType(
val forumscount: Int,
val gid: Int,
val title: String
)
