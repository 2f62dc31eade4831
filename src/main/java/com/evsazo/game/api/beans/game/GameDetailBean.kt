/*
 * Describes the JSON body of a game detail response so that Gson can turn it into nested,
 * read-only Kotlin objects. The outer GameDetailBean holds one Data object under the key data.
 * Data owns lists of the record classes declared inside it. No logic runs here: Gson fills each
 * property through its SerializedName key, and Kotlin generates equality, hashCode and copy for
 * every data class.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Only the data key is mapped in this class; it also extends BaseBean.
 */
data class GameDetailBean(
    @SerializedName("data")
    val data: Data,
) : BaseBean() {
    /**
     * These classes have no no-argument constructor, so Gson builds them without running the
     * constructor. A key missing from the JSON therefore leaves its property null, zero or false,
     * even though every type here is non-null.
     */
    data class Data(
        @SerializedName(value = "isns", alternate = ["isns:"])
        val isns: Int,
        @SerializedName("isxbox")
        val isxbox: Int,
        @SerializedName("isps")
        val isps: Int,
        @SerializedName("ispc")
        val ispc: Int,
        @SerializedName("aid")
        val aid: Int,
        @SerializedName("arcurl")
        val arcurl: String,
        @SerializedName("bgpic")
        val bgpic: String,
        @SerializedName("click")
        val click: Int,
        @SerializedName("content")
        val content: String,
        @SerializedName("ename")
        val ename: String,
        @SerializedName("evaluatelist")
        val evaluatelist: List<Any>,
        @SerializedName("gllist")
        val gllist: List<Gllist>,
        @SerializedName("glpictlist")
        val glpictlist: Any,
        @SerializedName("gltxtlist")
        val gltxtlist: List<Gltxtlist>,
        @SerializedName("highconfig")
        val highconfig: List<Highconfig>,
        @SerializedName("imgs")
        val imgs: List<String>,
        @SerializedName("labels")
        val labels: List<Label>,
        @SerializedName("language")
        val language: String,
        @SerializedName("litpic")
        val litpic: String,
        @SerializedName("lowconfig")
        val lowconfig: List<Lowconfig>,
        @SerializedName("made")
        val made: String,
        @SerializedName("newslist")
        val newslist: List<Newslist>,
        @SerializedName("price")
        val price: Double,
        @SerializedName("pubdate_at")
        val pubdateAt: Int,
        @SerializedName("publisher")
        val publisher: String,
        @SerializedName("score")
        val score: Double,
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
        @SerializedName("typeid")
        val typeid: Int,
        @SerializedName("yelp")
        val yelp: Yelp,
        @SerializedName("shop_aid")
        val shopAid: Int
    ) {
        // aid is read as a String, which Gson also accepts from a JSON number. Data.aid and
        // TxtList.aid are Int and reject non-numeric text.
        data class Gllist(
            @SerializedName("aid")
            val aid: String,
            @SerializedName("arcurl")
            val arcurl: String,
            @SerializedName("click")
            val click: Int,
            @SerializedName("created_userid")
            val createdUserid: Int,
            @SerializedName("litpic")
            val litpic: String,
            @SerializedName("pubdate_at")
            val pubdateAt: Int,
            @SerializedName("showtype")
            val showtype: Int,
            @SerializedName("title")
            val title: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("webviewurl")
            val webviewurl: String
        )

        // Each entry names a group, and list holds that group's text links as TxtList records.
        data class Gltxtlist(
            @SerializedName("id")
            val id: Int,
            @SerializedName("is_more")
            val isMore: Int,
            @SerializedName("list")
            val list: List<TxtList>,
            @SerializedName("name")
            val name: String,
            @SerializedName("position")
            val position: Int
        ) {
            /**
             * Unlike Gllist, this record has only the link fields, with aid as an Int.
             */
            data class TxtList(
                @SerializedName("aid")
                val aid: Int,
                @SerializedName("arcurl")
                val arcurl: String,
                @SerializedName("showtype")
                val showtype: Int,
                @SerializedName("title")
                val title: String,
                @SerializedName("webviewurl")
                val webviewurl: String
            )
        }

        // Highconfig and Lowconfig share the title and content shape but are separate types, so
        // one list cannot be passed where the other is expected.
        data class Highconfig(
            @SerializedName("content")
            val content: String,
            @SerializedName("title")
            val title: String
        )

        data class Label(
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        )

        data class Lowconfig(
            @SerializedName("content")
            val content: String,
            @SerializedName("title")
            val title: String
        )

        // Matches Gllist key for key and type for type, including the String aid.
        data class Newslist(
            @SerializedName("aid")
            val aid: String,
            @SerializedName("arcurl")
            val arcurl: String,
            @SerializedName("click")
            val click: Int,
            @SerializedName("created_userid")
            val createdUserid: Int,
            @SerializedName("litpic")
            val litpic: String,
            @SerializedName("pubdate_at")
            val pubdateAt: Int,
            @SerializedName("showtype")
            val showtype: Int,
            @SerializedName("title")
            val title: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("webviewurl")
            val webviewurl: String
        )

        // Mixes Float fields (one through five and star) with Int counts (played, unplay and
        // totalUid). A fractional JSON number such as 3.5 in an Int field makes Gson fail the
        // parse.
        data class Yelp(
            @SerializedName("five")
            val five: Float,
            @SerializedName("four")
            val four: Float,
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
