package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

/**
 * Wraps one Data payload under the "data" key, on top of whatever BaseBean adds.
 */
data class OlHomeBean(
    @c_2("data")
    val data: Data
) : BaseBean() {
    /**
     * Several lists are List<Any> and glpictlist is plain Any, so their contents reach callers
     * untyped and need a cast before use. score is a String, unlike the Float values in Yelp.
     */
    data class Data(
        @c_2("aid")
        val aid: Int,
        @c_2("arcurl")
        val arcurl: String,
        @c_2("betatime")
        val betatime: String,
        @c_2("bgpic")
        val bgpic: String,
        @c_2("config")
        val config: List<Config>,
        @c_2("content")
        val content: String,
        @c_2("evaluatelist")
        val evaluatelist: List<Any>,
        @c_2("firm")
        val firm: String,
        @c_2("gllist")
        val gllist: List<Any>,
        @c_2("glpictlist")
        val glpictlist: Any,
        @c_2("gltxtlist")
        val gltxtlist: List<Any>,
        @c_2("imgs")
        val imgs: List<String>,
        @c_2("ispc")
        val ispc: Int,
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
        @c_2("state")
        val state: String,
        @c_2("title")
        val title: String,
        @c_2("type")
        val type: String,
        @c_2("yelp")
        val yelp: Yelp
    ) {
        /**
         * Holds title and content text for the good case and the low case.
         */
        data class Config(
            @c_2("good_content")
            val goodContent: String,
            @c_2("good_title")
            val goodTitle: String,
            @c_2("low_content")
            val lowContent: String,
            @c_2("low_title")
            val lowTitle: String
        )

        /**
         * Per-star values and star are Floats and totalUid is an Int, but played and unplay are
         * Strings, so parse them before any arithmetic.
         */
        data class Yelp(
            @c_2("five")
            val five: Float,
            @c_2("four")
            val four: Float,
            @c_2("id")
            val id: String,
            @c_2("one")
            val one: Float,
            @c_2("played")
            val played: String,
            @c_2("star")
            val star: Float,
            @c_2("three")
            val three: Float,
            @c_2("total_uid")
            val totalUid: Int,
            @c_2("two")
            val two: Float,
            @c_2("unplay")
            val unplay: String
        )
    }
}
