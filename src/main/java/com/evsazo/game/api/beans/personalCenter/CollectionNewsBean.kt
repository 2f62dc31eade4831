/*
 * Parses a paged list of news entries the same way as the game list, nesting Data and News inside
 * CollectionNewsBean. Gson fills each field from the key in its SerializedName annotation.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * The data key holds the page, and anything else in the response comes from BaseBean.
 */
data class CollectionNewsBean(
    @field:SerializedName("data") val data: Data
) : BaseBean() {

    /**
     * As with the game list, list is one page, while total and totalPage are passed through
     * unchecked.
     */
    data class Data(
        @field:SerializedName("list") val list: List<News>,
        @field:SerializedName("total") val total: Int,
        @field:SerializedName("total_page") val totalPage: Int
    ) {

        /**
         * createdTime is an Int, so a JSON value above 2147483647 makes Gson fail the whole parse,
         * while favoriteTime is a Long and takes wider values. The keys mix snake_case, as in
         * created_time, with camelCase in favoriteTime, so each must match the server exactly.
         */
        data class News(
            @field:SerializedName("aid") val aid: Int,
            @field:SerializedName("arcurl") val arcurl: String,
            @field:SerializedName("f_sid") val fSid: Int,
            @field:SerializedName("id") val id: Int,
            @field:SerializedName("litpic") val litpic: String,
            @field:SerializedName("showtype") val showtype: Int,
            @field:SerializedName("title") val title: String,
            @field:SerializedName("total_ct") val totalCt: Int,
            @field:SerializedName("type") val type: String,
            @field:SerializedName("webviewurl") val webviewurl: String,
            @field:SerializedName("iscollect") val iscollect: Int,
            @field:SerializedName("created_time") val createdTime: Int,
            @field:SerializedName("favoriteTime") val favoriteTime: Long,
            @field:SerializedName("avatarstr") val avatarstr: String,
            @field:SerializedName("nickname") val nickname: String
        )
    }
}
