/*
 * Gson model of a JSON response whose "data" object holds one record made of strings, numbers,
 * image lists, a list of Config text pairs and a nested Yelp object of numeric fields. Parsing
 * descends from OlHomeBean to Data and then to Config and Yelp, with each JSON key matched through
 * its @SerializedName value.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Only the "data" key is mapped by this class itself.
 */
data class OlHomeBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {
    /**
     * Gson fills these properties by reflection, so a key missing from the JSON leaves null in a
     * property typed non-null, and reading it then throws. Elements typed Any arrive as Gson's
     * generic values, such as maps for objects and Double for numbers, so callers must cast them.
     */
    data class Data(
        @SerializedName("aid")
        val aid: Int,
        @SerializedName("arcurl")
        val arcurl: String,
        @SerializedName("betatime")
        val betatime: String,
        @SerializedName("bgpic")
        val bgpic: String,
        @SerializedName("config")
        val config: List<Config>,
        @SerializedName("content")
        val content: String,
        @SerializedName("evaluatelist")
        val evaluatelist: List<Any>,
        @SerializedName("firm")
        val firm: String,
        @SerializedName("gllist")
        val gllist: List<Any>,
        @SerializedName("glpictlist")
        val glpictlist: Any,
        @SerializedName("gltxtlist")
        val gltxtlist: List<Any>,
        @SerializedName("imgs")
        val imgs: List<String>,
        @SerializedName("ispc")
        val ispc: Int,
        @SerializedName("libao")
        val libao: List<Any>,
        @SerializedName("litpic")
        val litpic: String,
        @SerializedName("newslist")
        val newslist: List<Any>,
        @SerializedName("score")
        val score: String,
        @SerializedName("showtype")
        val showtype: Int,
        @SerializedName("smallimgs")
        val smallimgs: List<Smallimg>,
        @SerializedName("state")
        val state: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("yelp")
        val yelp: Yelp
    ) {
        data class Config(
            @SerializedName("good_content")
            val goodContent: String,
            @SerializedName("good_title")
            val goodTitle: String,
            @SerializedName("low_content")
            val lowContent: String,
            @SerializedName("low_title")
            val lowTitle: String
        )

        /**
         * The star and five-to-one values parse as Float and total_uid as Int, so a non-numeric
         * JSON string in any of them makes Gson throw JsonSyntaxException.
         */
        data class Yelp(
            @SerializedName("five")
            val five: Float,
            @SerializedName("four")
            val four: Float,
            @SerializedName("id")
            val id: String,
            @SerializedName("one")
            val one: Float,
            @SerializedName("played")
            val played: String,
            @SerializedName("star")
            val star: Float,
            @SerializedName("three")
            val three: Float,
            @SerializedName("total_uid")
            val totalUid: Int,
            @SerializedName("two")
            val two: Float,
            @SerializedName("unplay")
            val unplay: String
        )
    }
}
