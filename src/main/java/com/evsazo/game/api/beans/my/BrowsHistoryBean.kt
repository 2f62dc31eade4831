/*
 * Models a browsing-history response that extends BaseBean and wraps a data object splitting News
 * entries into today, yesterday and history lists. Gson maps each key named in SerializedName onto
 * its property, so properties can be renamed without changing the JSON keys.
 */
package com.evsazo.game.api.beans.my

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class BrowsHistoryBean(
    @SerializedName("data") val data: Data
) : BaseBean() {

    /**
     * The history list is read from the JSON key historyids.
     */
    data class Data(
        @SerializedName("today")
        val today: List<News>,
        @SerializedName("yesterday")
        val yesterday: List<News>,
        @SerializedName("historyids")
        val history: List<News>
    ) {
        data class News(
            @SerializedName("aid")
            val aid: Int,
            @SerializedName("arcurl")
            val arcurl: String,
            @SerializedName("show_type")
            val showtype: Int,
            @SerializedName("title")
            val title: String,
            @SerializedName("time")
            val time: Long,
            @SerializedName("nickname")
            val nickname: String,
            @SerializedName("created_date")
            val created_date: Long,
            @SerializedName("litpic")
            val litpic: String,
            @SerializedName("msg")
            val msg: String
        )
    }
}
