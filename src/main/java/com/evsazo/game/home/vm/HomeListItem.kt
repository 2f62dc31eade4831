package com.evsazo.game.home.vm

import androidx.annotation.Keep
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean

/**
 * Each subtype is one list entry; DataListItem holds several news beans as one entry.
 */
@Keep
sealed class HomeListItem {

    data class GameItem(val data: HotRecommendGameBean) : HomeListItem()

    data class NewsItem(val data: NewsDetailsBean) : HomeListItem()

    data class DataListItem(val dataList: List<NewsDetailsBean>) : HomeListItem()
}
