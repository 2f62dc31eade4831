/*
 * Describes a JSON response as Gson-annotated data classes: ShyHomeBean wraps one Data object
 * under the "data" key, and Data nests a Yelp object and a list of Smallimg entries. Each
 * @SerializedName ties a property to its exact JSON key. Gson fills the tree by reflection, so a
 * key absent from the JSON leaves the matching non-null property null rather than failing the
 * parse.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class ShyHomeBean(
    @SerializedName("data")
    val `data`: Data
) : BaseBean() {
    /**
     * Lists such as evaluatelist and gllist are typed List<Any>, so Gson turns each JSON object
     * element into a LinkedTreeMap and each number into a Double; for example, 3 becomes 3.0.
     */
    data class Data(
        @SerializedName("aid")
        val aid: Int,
        @SerializedName("arcurl")
        val arcurl: String,
        @SerializedName("bgpic")
        val bgpic: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("evaluatelist")
        val evaluatelist: List<Any>,
        @SerializedName("firm")
        val firm: String,
        @SerializedName("gllist")
        val gllist: List<Any>,
        @SerializedName("glpictlist")
        val glpictlist: List<Any>,
        @SerializedName("gltxtlist")
        val gltxtlist: List<Any>,
        @SerializedName("imgs")
        val imgs: List<String>,
        @SerializedName("isaz")
        val isaz: Int,
        @SerializedName("isios")
        val isios: Int,
        @SerializedName("ispc")
        val ispc: Int,
        @SerializedName("istv")
        val istv: Int,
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
        @SerializedName("system")
        val system: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("version")
        val version: String,
        @SerializedName("yelp")
        val yelp: Yelp
    ) {
        // Only totalUid is renamed from its JSON key, total_uid; the other properties match their
        // keys, so a property can be renamed safely only while its annotation keeps the old key.
        data class Yelp(
            @SerializedName("five")
            val five: Float,
            @SerializedName("four")
            val four: Float,
            @SerializedName("id")
            val id: Int,
            @SerializedName("one")
            val one: Float,
            @SerializedName("played")
            val played: Int,
            @SerializedName("star")
            val star: Float,
            @SerializedName("three")
            val three: Float,
            @SerializedName("total_uid")
            val totalUid: Int,
            @SerializedName("two")
            val two: Float,
            @SerializedName("unplay")
            val unplay: Int
        )
    }
}
