package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

/**
 * Response for a game's guide page. All content hangs off the single data field. BaseBean's own
 * fields sit alongside it.
 */
data class GameDetailGongLveListBean(
    @c_2("data")
    val `data`: Data
) : BaseBean() {
    /**
     * gllist and piclist arrive as arrays of sections. tjlist and vlist are single objects, each
     * wrapping its own list, total and isMore.
     */
    data class Data(
        @c_2("gllist")
        val gllist: List<Gllist>,
        @c_2("piclist")
        val piclist: List<Piclist>,
        @c_2("tjlist")
        val tjlist: Tjlist,
        @c_2("vlist")
        val vlist: Vlist
    ) {
        /**
         * One guide section. isMore is an Int flag rather than a Boolean. Position is carried as
         * sent, and nothing here orders sections by it.
         */
        data class Gllist(
            @c_2("id")
            val id: Int,
            @c_2("is_more")
            val isMore: Int,
            @c_2("list")
            val list: List<GongLve>,
            @c_2("name")
            val name: String,
            @c_2("position")
            val position: Int
        ) {
            data class GongLve(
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

        data class Piclist(
            @c_2("id")
            val id: Int,
            @c_2("is_more")
            val isMore: Int,
            @c_2("list")
            val list: List<Any>,
            @c_2("name")
            val name: String
        )

        data class Tjlist(
            @c_2("is_more")
            val isMore: Int,
            @c_2("list")
            val list: List<TuiJian>,
            @c_2("total")
            val total: Int
        ) {
            data class TuiJian(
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
                @c_2("title")
                val title: String,
                @c_2("total_ct")
                val totalCt: Int,
                @c_2("webviewurl")
                val webviewurl: String
            )
        }

        data class Vlist(
            @c_2("is_more")
            val isMore: Int,
            @c_2("list")
            val list: List<Video>,
            @c_2("total")
            val total: Int
        ) {
            data class Video(
                val webviewurl: String,
                val showtype: Int,
                val litpic: String,
                val title: String,
                val aid: Int,
                val arcurl: String,
            )
        }
    }
}
