/*
 * Pairs two result lists, community posts as HomeRecommendBean and news as NewsDetailsBean, with
 * no serialization annotations.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean

data class SearchCommunityNewsBean(
    val communityPostList: List<HomeRecommendBean>,
    val newList: List<NewsDetailsBean>,
)
