package com.evsazo.game.api.beans.my

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class BrowsHistoryBean(
    @c_2("data") val data: Data
) : BaseBean() {

    data class Data(
        @c_2("today")
        val today: List<News>,
        @c_2("yesterday")
        val yesterday: List<News>,
        @c_2("historyids")
        val history: List<News>
    ) {
        /**
         * today, yesterday and history all use this one News type.
         */
        data class News(
            @c_2("aid")
            val aid: Int,
            @c_2("arcurl")
            val arcurl: String,
            @c_2("show_type")
            val showtype: Int,
            @c_2("title")
            val title: String,
            @c_2("time")
            val time: Long,
            @c_2("nickname")
            val nickname: String,
            @c_2("created_date")
            val created_date: Long,
            @c_2("litpic")
            val litpic: String,
            @c_2("msg")
            val msg: String
        )
    }
}
