package com.evsazo.game.busibase.pop.http.body.resp

/**
 * One page of banners.
 */
data class BannerPageListBean(
    val content: List<ContentItem>?
)
