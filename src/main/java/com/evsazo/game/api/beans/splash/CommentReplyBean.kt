/*
 * Wraps one comment reply: its content, a numeric pubdate_at and a text time, its id, and a User
 * with nickname and uid.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean

data class CommentReplyBean(
    val `data`: Data
):BaseBean(){
    data class Data(
        val content: String,
        val pubdate_at: Int,
        val time: String,
        val user: User,
        val id: Int,
    ) {
        data class User(
            val nickname: String,
            val uid: String
        )
    }
}
