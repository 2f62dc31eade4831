/*
 * Gson model for a response whose data object holds a list of entries and a total count.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class GameGongLveTuiJianBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {
    data class Data(
        @SerializedName("list")
        val list: List<Gl>,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * Each entry adds a description, click count, image path, publish time, time text and a
         * count to the fields of the list entry in GameGongLveListBean.
         */
        data class Gl(
            @SerializedName("desc")
            val desc: String,
            @SerializedName("aid")
            val aid: Int,
            @SerializedName("arcurl")
            val arcurl: String,
            @SerializedName("click")
            val click: Int,
            @SerializedName("litpic")
            val litpic: String,
            @SerializedName("pubdate_at")
            val pubdateAt: Int,
            @SerializedName("showtype")
            val showtype: Int,
            @SerializedName("timequantum")
            val timequantum: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("total_ct")
            val totalCt: Int,
            @SerializedName("webviewurl")
            val webviewurl: String
        )
    }
}
