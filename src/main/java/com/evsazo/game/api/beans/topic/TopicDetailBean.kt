package com.evsazo.game.api.beans.topic

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 话题详情
 * @property data Data
 */
data class TopicDetailBean(
    @SerializedName("data")val data: Data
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
        @SerializedName("author")val author: Author,
        @SerializedName("body")val body: String,
        @SerializedName("click")val click: Int,
        @SerializedName("dynamic")val dynamic: Int,
        @SerializedName("id")val id: Int,
        @SerializedName("litpic")val litpic: String,
        @SerializedName("morepic")val morepic: List<String>,
        @SerializedName("pubdate_at")val pubdateAt: Int,
        @SerializedName("title")val title: String
    ) {
        /**
         * 作者
         * @property avatarstr String
         * @property nickname String
         * @property uid Int
         */
        data class Author(
            @SerializedName("avatarstr")val avatarstr: String,
            @SerializedName("nickname")val nickname: String,
            @SerializedName("uid")val uid: Int
        )
    }
}
