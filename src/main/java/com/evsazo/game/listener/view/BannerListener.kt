package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.game.Slides

/**
 * DanJiRecommendListener extends this, so any change here also applies to its implementers.
 */
interface BannerListener {
    /**
     * 用户点击了首页轮播图
     * @param slide 所点击的轮播图对应bean
     */
    fun clickSlider(slide: Slides)
}
