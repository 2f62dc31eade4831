package com.evsazo.game.api.beans.topic

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

/**
 * 话题详情
 * @property data Data
 */
data class TopicDetailBean(
    @c_2("data")val data: Data
) : BaseBean() {
    /**
     * 话题
     * @property author Author
     * @property body String
     * @property id Int
     * @property click Int
     * @property dynamic Int
     * @property litpic String
     * @property morepic List<String>
     * @property pubdateAt Int
     * @property title String
     */
    data class Data(
        @c_2("author")val author: Author,
        @c_2("body")val body: String,
        @c_2("click")val click: Int,
        @c_2("dynamic")val dynamic: Int,
        @c_2("id")val id: Int,
        @c_2("litpic")val litpic: String,
        @c_2("morepic")val morepic: List<String>,
        @c_2("pubdate_at")val pubdateAt: Int,
        @c_2("title")val title: String
    ) {
        /**
         * 作者
         * @property avatarstr String
         * @property nickname String
         * @property uid Int
         */
        data class Author(
            @c_2("avatarstr")val avatarstr: String,
            @c_2("nickname")val nickname: String,
            @c_2("uid")val uid: Int
        )
    }
}
