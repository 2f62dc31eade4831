/*
 * Search page callbacks. History and hot game taps pass the keyword, and news and common type taps
 * pass their beans. Clear-all and more taps take nothing.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.community.CommunityHotItemBean
import com.evsazo.game.api.beans.splash.SearchPageGameNewsBean

interface SearchViewListener {
    fun deleteAll()
    fun onClickHistoryItem(keyword: String)
    fun onClickHotGameItem(keyword: String)
    fun onClickGameMore()
    fun onClickNewsItem(item: CommunityHotItemBean)
    fun onClickNewsMore()
    fun onClickCommonType(item: SearchPageGameNewsBean.ContentItemWrapper)
}
