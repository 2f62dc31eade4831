package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class GongLveHomeBean(
        @c_2("data")
        val `data`: Data
):BaseBean(){
    data class Data(
            @c_2("gllist")
            val gllist: List<Gllist>
    ) {
        /**
         * isfavorite is the only var, so it can be changed in place after construction. It still
         * counts in equals, hashCode and copy, so changing it makes the entry unequal to its
         * earlier copies.
         */
        data class Gllist(
                @c_2("aid")
                val aid: Int,
                @c_2("arcurl")
                val arcurl: String,
                @c_2("exposure")
                val exposure: Int,
                @c_2("gltotal")
                val gltotal: Int,
                @c_2("http")
                val http: Int,
                @c_2("id")
                val id: Int,
                @c_2("isfavorite")
                var isfavorite: Int,
                @c_2("litpic")
                val litpic: String,
                @c_2("pubdate_at")
                val pubdateAt: String,
                @c_2("score")
                val score: Double,
                @c_2("showtype")
                val showtype: Int,
                @c_2("system")
                val system: String,
                @c_2("title")
                val title: String,
                @c_2("type")
                val type: String,
                @c_2("webviewurl")
                val webviewurl: String
        )
    }
}
