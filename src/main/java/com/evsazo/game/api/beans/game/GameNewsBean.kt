/*
 * Gson model for a game news response: field annotations map the JSON keys, including snake_case
 * ones such as total_page and pubdate_at, onto the nested Data page and its News entries, while
 * the outer class also inherits whatever BaseBean declares.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 游戏资讯
 * @param data Data
 * @constructor
 */
data class GameNewsBean(

    @field:SerializedName("data")
    val `data`: Data
) : BaseBean() {
    /**
     * One page of results: the News entries plus the total and totalPage counts exactly as the
     * JSON supplies them.
     */
    data class Data(
        @field:SerializedName("list")
        val list: List<News>,
        @field:SerializedName("total")
        val total: Int,
        @field:SerializedName("total_page")
        val totalPage: Int
    ) {
        /**
         * A single news entry; pubdateAt stays a raw Int, so any date conversion happens wherever
         * it is read.
         */
        data class News(
            @field:SerializedName("aid")
            val aid: Int,
            @field:SerializedName("arcurl")
            val arcurl: String,
            @field:SerializedName("click")
            val click: Int,
            @field:SerializedName("litpic")
            val litpic: String,
            @field:SerializedName("pubdate_at")
            val pubdateAt: Int,
            @field:SerializedName("showtype")
            val showtype: Int,
            @field:SerializedName("timequantum")
            val timequantum: String,
            @field:SerializedName("title")
            val title: String,
            @field:SerializedName("total_ct")
            val totalCt: Int,
            @field:SerializedName("webviewurl")
            val webviewurl: String
        )
    }
}
