/*
 * Reply list page with status code, msg, a Comment and paging values, keyed by property name.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.reply.Reply

data class GameReplyRecommendBean(
    val code: Int,
    val comment: Comment,
    val list: List<Reply>,
    val msg: String,
    val total: String,
    val total_page: Int
)
