/*
 * Models a search page news response as nested immutable data classes: the bean wraps Data, whose
 * list holds NewsInfo entries, and each entry carries one User author.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean

/**
 * 搜索页新闻
 */
data class SearchPageNewsBean(val data: Data) : BaseBean(){
    /**
     * The entries keep the order in which they are given, and an empty list is allowed.
     */
    data class Data(
        val list: List<NewsInfo>
    )
    data class NewsInfo(
        val aid: Int,
        val arcurl: String,
        val bodyimg: List<String>,
        val click: Int,
        val id: Int,
        val is_home: Int,
        val litpic: String,
        val pubdate_at: Int,
        val showtype: Int,
        val title: String,
        val total_ct: Int,
        val type: String,
        val user: User,
        val webviewurl: String
    )
    data class User(
        val avatarstr: String,
        val id: Int,
        val nickname: String
    )
}
