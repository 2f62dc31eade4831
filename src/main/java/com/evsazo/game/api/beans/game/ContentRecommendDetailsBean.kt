/*
 * Groups a content banner, one GameCardInfoBean and a mutable list of HomeRecommendBean; unlike
 * the other beans, it does not extend BaseBean.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

data class ContentRecommendDetailsBean(
    val contentBanner: ContentItem,
    val sellGame: GameCardInfoBean,
    val similarContentInfos: MutableList<HomeRecommendBean>,
)
