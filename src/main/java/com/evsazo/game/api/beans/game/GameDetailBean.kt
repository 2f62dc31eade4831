package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

/**
 * Response wrapper whose only own field is the data payload. Being a data class, equality and
 * hashCode come from data alone, not from anything declared in BaseBean.
 */
data class GameDetailBean(
    @c_2("data")
    val data: Data,
) : BaseBean() {
    /**
     * The ids here are mixed types: aid is Int here and in TxtList, but String in Gllist and
     * Newslist. Comparing or matching them across lists needs an explicit conversion.
     */
    data class Data(
        @c_2("isns:")
        val isns: Int,
        @c_2("isxbox")
        val isxbox: Int,
        @c_2("isps")
        val isps: Int,
        @c_2("ispc")
        val ispc: Int,
        @c_2("aid")
        val aid: Int,
        @c_2("arcurl")
        val arcurl: String,
        @c_2("bgpic")
        val bgpic: String,
        @c_2("click")
        val click: Int,
        @c_2("content")
        val content: String,
        @c_2("ename")
        val ename: String,
        @c_2("evaluatelist")
        val evaluatelist: List<Any>,
        @c_2("gllist")
        val gllist: List<Gllist>,
        @c_2("glpictlist")
        val glpictlist: Any,
        @c_2("gltxtlist")
        val gltxtlist: List<Gltxtlist>,
        @c_2("highconfig")
        val highconfig: List<Highconfig>,
        @c_2("imgs")
        val imgs: List<String>,
        @c_2("labels")
        val labels: List<Label>,
        @c_2("language")
        val language: String,
        @c_2("litpic")
        val litpic: String,
        @c_2("lowconfig")
        val lowconfig: List<Lowconfig>,
        @c_2("made")
        val made: String,
        @c_2("newslist")
        val newslist: List<Newslist>,
        @c_2("price")
        val price: Double,
        @c_2("pubdate_at")
        val pubdateAt: Int,
        @c_2("publisher")
        val publisher: String,
        @c_2("score")
        val score: Double,
        @c_2("showtype")
        val showtype: Int,
        @c_2("smallimgs")
        val smallimgs: List<Smallimg>,
        @c_2("system")
        val system: String,
        @c_2("title")
        val title: String,
        @c_2("type")
        val type: String,
        @c_2("typeid")
        val typeid: Int,
        @c_2("yelp")
        val yelp: Yelp,
        @c_2("shop_aid")
        val shopAid: Int
    ) {
        // Same fields as Newslist, but a distinct type. The two never compare equal and cannot be
        // passed for each other.
        data class Gllist(
            @c_2("aid")
            val aid: String,
            @c_2("arcurl")
            val arcurl: String,
            @c_2("click")
            val click: Int,
            @c_2("created_userid")
            val createdUserid: Int,
            @c_2("litpic")
            val litpic: String,
            @c_2("pubdate_at")
            val pubdateAt: Int,
            @c_2("showtype")
            val showtype: Int,
            @c_2("title")
            val title: String,
            @c_2("type")
            val type: String,
            @c_2("webviewurl")
            val webviewurl: String
        )

        // A named group holding its own nested list of TxtList entries. Each group carries its own
        // id, isMore and position values.
        data class Gltxtlist(
            @c_2("id")
            val id: Int,
            @c_2("is_more")
            val isMore: Int,
            @c_2("list")
            val list: List<TxtList>,
            @c_2("name")
            val name: String,
            @c_2("position")
            val position: Int
        ) {
            data class TxtList(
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

        // Same shape as Lowconfig but a separate type, so the two lists cannot be merged without
        // mapping.
        data class Highconfig(
            @c_2("content")
            val content: String,
            @c_2("title")
            val title: String
        )

        data class Label(
            @c_2("id")
            val id: Int,
            @c_2("name")
            val name: String
        )

        data class Lowconfig(
            @c_2("content")
            val content: String,
            @c_2("title")
            val title: String
        )

        // Mirrors Gllist field for field. A change to one does not carry over to the other.
        data class Newslist(
            @c_2("aid")
            val aid: String,
            @c_2("arcurl")
            val arcurl: String,
            @c_2("click")
            val click: Int,
            @c_2("created_userid")
            val createdUserid: Int,
            @c_2("litpic")
            val litpic: String,
            @c_2("pubdate_at")
            val pubdateAt: Int,
            @c_2("showtype")
            val showtype: Int,
            @c_2("title")
            val title: String,
            @c_2("type")
            val type: String,
            @c_2("webviewurl")
            val webviewurl: String
        )

        // The count fields played, unplay and totalUid are Int. The remaining fields, including
        // star, are Float.
        data class Yelp(
            @c_2("five")
            val five: Float,
            @c_2("four")
            val four: Float,
            @c_2("one")
            val one: Float,
            @c_2("played")
            val played: Int,
            @c_2("star")
            val star: Float,
            @c_2("three")
            val three: Float,
            @c_2("total_uid")
            val totalUid: Int,
            @c_2("two")
            val two: Float,
            @c_2("unplay")
            val unplay: Int
        )
    }
}
