/*
 * Pairs a reply author's nickname with an integer uid, with value equality from the data class.
 */
package com.evsazo.game.api.beans.modifier

data class ReplyAuthor(
    val nickname: String,
    val uid: Int
)
