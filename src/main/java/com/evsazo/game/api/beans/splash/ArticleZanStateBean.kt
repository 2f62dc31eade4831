/*
 * Wraps an article's like state in Data: zan_total and the zan value.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean

/**
 * 文章点赞状态
 */
data class ArticleZanStateBean(
    val `data`: Data
) : BaseBean() {
    data class Data(
        val zan_total: Int,
        val zan: Int
    )
}
