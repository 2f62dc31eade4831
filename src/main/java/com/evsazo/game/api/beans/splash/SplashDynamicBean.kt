/*
 * Models a paged JSON response of posts that Gson maps into nested data classes under BaseBean.
 * Each post carries its own author record, and all counters and flags are plain Int values kept as
 * sent.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class SplashDynamicBean(
    val data: Data
) : BaseBean() {
    data class Data(
        @field:SerializedName("list") val list: List<DynamicList>,
        @field:SerializedName("total") val total: Int,
        @field:SerializedName("total_page") val totalPage: Int
    ) {
        data class DynamicList(
            @field:SerializedName("author") val author: Author,
            @field:SerializedName("body") val body: String,
            @field:SerializedName("collect") val collect: Int,
            @field:SerializedName("comment") val comment: Int,
            @field:SerializedName("id") val id: Int,
            @field:SerializedName("iszan") var iszan: Int,
            @field:SerializedName("ispass") val ispass: Int,
            @field:SerializedName("morepics") val morepics: List<String>,
            @field:SerializedName("pubdate_at") val pubdateAt: Int,
            @field:SerializedName("title") val title: String,
            @field:SerializedName("topic_id") val topicId: Int,
            @field:SerializedName("zan") var zan: Int,
            @field:SerializedName("topic_status") var topicStatus: Int
        ) {
            data class Author(
                @field:SerializedName("avatarstr") val avatarstr: String,
                @field:SerializedName("nickname") val nickname: String,
                @field:SerializedName("uid") val uid: Int,
                @field:SerializedName("app_level") val appLevel: Int,
                @field:SerializedName("from") val from: String
            )
        }
    }
}
