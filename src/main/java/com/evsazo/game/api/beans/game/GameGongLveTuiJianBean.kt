package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class GameGongLveTuiJianBean(
    @c_2("data")
    val data: Data
) : BaseBean() {
    /**
     * total is stored apart from list, and nothing here ties it to list.size.
     */
    data class Data(
        @c_2("list")
        val list: List<Gl>,
        @c_2("total")
        val total: Int
    ) {
        /**
         * This has the same fields as the list bean's Gl, plus desc, click, litpic and time
         * fields. pubdateAt stays a plain Int and is not converted to a date here.
         */
        data class Gl(
            @c_2("desc")
            val desc: String,
            @c_2("aid")
            val aid: Int,
            @c_2("arcurl")
            val arcurl: String,
            @c_2("click")
            val click: Int,
            @c_2("litpic")
            val litpic: String,
            @c_2("pubdate_at")
            val pubdateAt: Int,
            @c_2("showtype")
            val showtype: Int,
            @c_2("timequantum")
            val timequantum: String,
            @c_2("title")
            val title: String,
            @c_2("total_ct")
            val totalCt: Int,
            @c_2("webviewurl")
            val webviewurl: String
        )
    }
}
