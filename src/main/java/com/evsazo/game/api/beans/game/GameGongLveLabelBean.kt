package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class GameGongLveLabelBean(
    @c_2("data")
    val data: Data
) : BaseBean() {
    /**
     * Both nested lists are MutableList, so they can be changed in place.
     */
    data class Data(
        @c_2("list")
        val list: MutableList<Label>
    ) {
        /**
         * total is a String while page and position are Int, so convert total before doing
         * arithmetic.
         */
        data class Label(
            @c_2("id")
            val id: Int,
            @c_2("list")
            val list: MutableList<Gl>,
            @c_2("name")
            val name: String,
            @c_2("page")
            val page: Int,
            @c_2("position")
            val position: Int,
            @c_2("total")
            val total: String
        ) {
            data class Gl(
                @c_2("aid")
                val aid: Int,
                @c_2("arcurl")
                val arcurl: String,
                @c_2("showtype")
                val showtype: Int,
                @c_2("title")
                val title: String,
                @c_2("webviewurl")
                val webviewurl: String
            )
        }
    }
}
