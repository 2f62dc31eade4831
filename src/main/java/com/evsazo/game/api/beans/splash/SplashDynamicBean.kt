package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class SplashDynamicBean(
    val data: Data
) : BaseBean() {
    data class Data(
        @field:c_2("list") val list: List<DynamicList>,
        @field:c_2("total") val total: Int,
        @field:c_2("total_page") val totalPage: Int
    ) {
        /**
         * iszan, zan and topicStatus are var so an item can be updated in place. They also feed
         * the data class equals and hashCode, so changing one while the item is a key in a
         * hash-based set or map breaks lookup.
         */
        data class DynamicList(
            @field:c_2("author") val author: Author,
            @field:c_2("body") val body: String,
            @field:c_2("collect") val collect: Int,
            @field:c_2("comment") val comment: Int,
            @field:c_2("id") val id: Int,
            @field:c_2("iszan") var iszan: Int,
            @field:c_2("ispass") val ispass: Int,
            @field:c_2("morepics") val morepics: List<String>,
            @field:c_2("pubdate_at") val pubdateAt: Int,
            @field:c_2("title") val title: String,
            @field:c_2("topic_id") val topicId: Int,
            @field:c_2("zan") var zan: Int,
            @field:c_2("topic_status") var topicStatus: Int
        ) {
            data class Author(
                @field:c_2("avatarstr") val avatarstr: String,
                @field:c_2("nickname") val nickname: String,
                @field:c_2("uid") val uid: Int,
                @field:c_2("app_level") val appLevel: Int,
                @field:c_2("from") val from: String
            )
        }
    }
}
