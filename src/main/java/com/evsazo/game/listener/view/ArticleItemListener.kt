/*
 * Article list taps. Slides pass their fields and index, and items pass a NewsBean.list.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.splash.NewsBean

interface ArticleItemListener {
    fun onClickSlide(slideUrl: String, index: Int, title: String, imageUrl: String)
    fun onClick(news: NewsBean.list)
}
