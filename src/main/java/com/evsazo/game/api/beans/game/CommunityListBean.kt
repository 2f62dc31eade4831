/*
 * Models a paged list response as nested data classes that Gson fills by the JSON key in each
 * @SerializedName, so renaming a Kotlin property is harmless but changing a key string breaks
 * parsing. The outer bean extends BaseBean and wraps Data, which holds the items with their total
 * and totalPage counts, and each item nests its Author.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class CommunityListBean(
    @SerializedName("data") val data: Data,
) : BaseBean() {
    data class Data(
        @SerializedName("list") val list: List<CommunityList>,
        @SerializedName("total") val total: Int,
        @SerializedName("total_page") val totalPage: Int,
    ) {
        data class CommunityList(
            @SerializedName("author") val author: Author,
            @SerializedName("body") val body: String,
            @SerializedName("comment") val comment: Int,
            @SerializedName("id") val id: Int,
            @SerializedName("ispass") val ispass: Int,
            @SerializedName("iszan") var iszan: Int,
            @SerializedName("morepics") val morepics: List<String>,
            @SerializedName("pubdate_at") val pubdateAt: Int,
            @SerializedName("title") val title: String,
            @SerializedName("unity_id") val unityId: Int,
            @SerializedName("unity_name") val unity_name: String,
            @SerializedName("zan") var zan: Int,
        ) {
            data class Author(
                @SerializedName("avatarstr") val avatarstr: String,
                @SerializedName("nickname") val nickname: String,
                @SerializedName("uid") val uid: Int,
                @SerializedName("app_level") val appLevel: Int,
            )
        }
    }

}
