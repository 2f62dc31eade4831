package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

/**
 * The payload sits under the "data" key, next to whatever BaseBean declares.
 */
data class ShyHomeBean(
    @c_2("data")
    val `data`: Data
) : BaseBean() {
    /**
     * Several lists are List<Any>, so their elements have no declared type and must be cast before
     * use. score and version are Strings, and isaz, isios, ispc and istv are Ints rather than
     * Booleans.
     */
    data class Data(
        @c_2("aid")
        val aid: Int,
        @c_2("arcurl")
        val arcurl: String,
        @c_2("bgpic")
        val bgpic: String,
        @c_2("content")
        val content: String,
        @c_2("evaluatelist")
        val evaluatelist: List<Any>,
        @c_2("firm")
        val firm: String,
        @c_2("gllist")
        val gllist: List<Any>,
        @c_2("glpictlist")
        val glpictlist: List<Any>,
        @c_2("gltxtlist")
        val gltxtlist: List<Any>,
        @c_2("imgs")
        val imgs: List<String>,
        @c_2("isaz")
        val isaz: Int,
        @c_2("isios")
        val isios: Int,
        @c_2("ispc")
        val ispc: Int,
        @c_2("istv")
        val istv: Int,
        @c_2("libao")
        val libao: List<Any>,
        @c_2("litpic")
        val litpic: String,
        @c_2("newslist")
        val newslist: List<Any>,
        @c_2("score")
        val score: String,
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
        @c_2("version")
        val version: String,
        @c_2("yelp")
        val yelp: Yelp
    ) {
        /**
         * Only "total_uid" differs from its property name (totalUid). one to five and star are
         * Float; played, unplay and totalUid are Int.
         */
        data class Yelp(
            @c_2("five")
            val five: Float,
            @c_2("four")
            val four: Float,
            @c_2("id")
            val id: Int,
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
