/*
 * Wraps an article's favorite state in Data: a num count, a favorite value and f_sid.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean

/**
 * 文章收藏状态
 */
data class ArticleFavoriteStateBean(
    val `data`: Data
) : BaseBean() {
    data class Data(
        val num: Int,
        val favorite: Int,
        val f_sid: Int,
    )
}
