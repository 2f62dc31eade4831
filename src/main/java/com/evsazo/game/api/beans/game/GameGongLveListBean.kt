package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

/**
 * Each Gl holds both arcurl and webviewurl, and showtype is a raw Int with no range check here.
 */
data class GameGongLveListBean(
    @c_2("data")
    val data: Data
) : BaseBean() {
    data class Data(
        @c_2("list")
        val list: List<Gl>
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
