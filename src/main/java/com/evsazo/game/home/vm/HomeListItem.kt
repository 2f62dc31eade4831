package com.evsazo.game.home.vm

import androidx.annotation.Keep
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean

/**
 * Each subtype is one list entry; Original holds several news beans as one entry.
 */
@Keep
sealed class HomeListItem {

    data class Game(val data: HotRecommendGameBean) : HomeListItem()

    data class News(val data: NewsDetailsBean) : HomeListItem()

    data class Original(val dataList: List<NewsDetailsBean>) : HomeListItem()
}
