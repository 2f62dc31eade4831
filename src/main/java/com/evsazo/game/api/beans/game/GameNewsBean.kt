package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import json.JsonKey

/**
 * 游戏资讯
 * @param data Data
 * @constructor
 */
data class GameNewsBean(

    @field:JsonKey("data")
    val `data`: Data
) : BaseBean() {
    /**
     * Paged payload: total and totalPage are read from their own keys, so the list size alone
     * doesn't show whether more pages remain.
     */
    data class Data(
        @field:JsonKey("list")
        val list: List<News>,
        @field:JsonKey("total")
        val total: Int,
        @field:JsonKey("total_page")
        val totalPage: Int
    ) {
        /**
         * All fields are non-null; pubdateAt stays a raw Int and is never converted to a date
         * here.
         */
        data class News(
            @field:JsonKey("aid")
            val aid: Int,
            @field:JsonKey("arcurl")
            val arcurl: String,
            @field:JsonKey("click")
            val click: Int,
            @field:JsonKey("litpic")
            val litpic: String,
            @field:JsonKey("pubdate_at")
            val pubdateAt: Int,
            @field:JsonKey("showtype")
            val showtype: Int,
            @field:JsonKey("timequantum")
            val timequantum: String,
            @field:JsonKey("title")
            val title: String,
            @field:JsonKey("total_ct")
            val totalCt: Int,
            @field:JsonKey("webviewurl")
            val webviewurl: String
        )
    }
}
