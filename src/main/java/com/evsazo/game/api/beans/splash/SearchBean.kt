/*
 * Describes a search response that Gson builds from JSON by matching each property to the key in
 * its @SerializedName annotation. The JSON key can differ from the Kotlin property name, so a
 * property may be renamed freely, but the annotation string must keep matching the server's key.
 * The outer SearchBean holds one Data object. Data holds two integer counts and a SearchList.
 * SearchList groups the results by category, and each category is a list of its own item class.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Extends BaseBean, and Gson also reads inherited fields, so whatever BaseBean declares is parsed
 * from the same top-level JSON object as the data key.
 */
data class SearchBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {
    /**
     * The counts total and totalPage are read as given from the JSON. Nothing here derives them
     * from the sizes of the lists in list, so they can disagree with those sizes.
     */
    data class Data(
        @SerializedName("list")
        val list: SearchList,
        @SerializedName("total")
        val total: Int,
        @SerializedName("total_page")
        val totalPage: Int
    ) {
        /**
         * The first eight categories, dj to xgq, are nullable, so callers must handle a missing
         * category, for example with orEmpty(). The last two, zqgl and community, are declared
         * non-null and var, so they can be replaced after parsing. Because this is a data class,
         * equals and hashCode use the current lists.
         */
        data class SearchList(
            @SerializedName("dj")
            val dj: List<Dj>?,
            @SerializedName("gl")
            val gl: List<Gl>?,
            @SerializedName("news")
            val news: List<New>?,
            @SerializedName("ol")
            val ol: List<Ol>?,
            @SerializedName("sy")
            val sy: List<Sy>?,
            @SerializedName("bbs")
            val bbs: List<Bbs>?,
            @SerializedName("topic")
            val topic: List<Topic>?,
            @SerializedName("xgq")
            val xgq: List<Xgq>?,
            @SerializedName("zqgl")
            var zqgl: List<Zqgl>,
            @SerializedName("community")
            var community: List<Community>
        ) {
            /**
             * is_tabset is the only var, so it can be changed in place after parsing. Of the other
             * fields, fid and rank are Int while threads is a String.
             */
            data class Bbs(
                @SerializedName("fid")
                val fid: Int,
                @SerializedName("name")
                val name: String,
                @SerializedName("threads")
                val threads: String,
                @SerializedName("litpic")
                val litpic: String,
                @SerializedName("rank")
                val rank: Int,
                @SerializedName("moderators")
                val moderators: String,
                @SerializedName("is_tabset")
                var is_tabset: Int
            )

            /**
             * Two property names differ from their keys: discussion_num is read into discuss_num
             * and follower_num into follow_num. Both are Long, so a count such as 3000000000,
             * which is above Int's maximum of 2147483647, still parses.
             */
            data class Community(
                @SerializedName("id")
                val id: Int,
                @SerializedName("showtype")
                val showtype: Int,
                @SerializedName("litpic")
                val litpic: String,
                @SerializedName("discussion_num")
                val discuss_num: Long,
                @SerializedName("follower_num")
                val follow_num: Long,
                @SerializedName("name")
                val name: String
            )

            /**
             * Has the same keys as Sy, but aid and score are Strings here, so code that compares
             * aid across categories must convert types first.
             */
            data class Dj(
                @SerializedName("aid")
                val aid: String,
                @SerializedName("arcurl")
                val arcurl: String,
                @SerializedName("label")
                val label: String,
                @SerializedName("litpic")
                val litpic: String,
                @SerializedName("pubdate_at")
                val pubdateAt: Int,
                @SerializedName("score")
                val score: String,
                @SerializedName("showtype")
                val showtype: Int,
                @SerializedName("system")
                val system: String,
                @SerializedName("title")
                val title: String,
                @SerializedName("type")
                val type: String,
                @SerializedName("webviewurl")
                val webviewurl: String
            )

            /**
             * Has the same eight fields as the first part of New. pubdateAt is an Int, which holds
             * values up to 2147483647.
             */
            data class Gl(
                @SerializedName("aid")
                val aid: Int,
                @SerializedName("arcurl")
                val arcurl: String,
                @SerializedName("litpic")
                val litpic: String,
                @SerializedName("pubdate_at")
                val pubdateAt: Int,
                @SerializedName("showtype")
                val showtype: Int,
                @SerializedName("title")
                val title: String,
                @SerializedName("total_ct")
                val totalCt: Int,
                @SerializedName("webviewurl")
                val webviewurl: String
            )

            /**
             * Extends Gl's field set with is_home, type and top_name, which are read from the same
             * item object.
             */
            data class New(
                @SerializedName("aid")
                val aid: Int,
                @SerializedName("arcurl")
                val arcurl: String,
                @SerializedName("litpic")
                val litpic: String,
                @SerializedName("pubdate_at")
                val pubdateAt: Int,
                @SerializedName("showtype")
                val showtype: Int,
                @SerializedName("title")
                val title: String,
                @SerializedName("total_ct")
                val totalCt: Int,
                @SerializedName("webviewurl")
                val webviewurl: String,
                @SerializedName("is_home")
                val is_home: Int,
                @SerializedName("type")
                val type: String,
                @SerializedName("top_name")
                val top_name: String
            )

            /**
             * Shares aid, label, score, type and webviewurl with Sy. It adds firm and betatime as
             * Strings and expval as an Int, and it has no system field.
             */
            data class Ol(
                @SerializedName("aid")
                val aid: Int,
                @SerializedName("arcurl")
                val arcurl: String,
                @SerializedName("label")
                val label: String,
                @SerializedName("litpic")
                val litpic: String,
                @SerializedName("pubdate_at")
                val pubdateAt: Int,
                @SerializedName("score")
                val score: String,
                @SerializedName("firm")
                val firm: String,
                @SerializedName("betatime")
                val betatime: String,
                @SerializedName("showtype")
                val showtype: Int,
                @SerializedName("title")
                val title: String,
                @SerializedName("type")
                val type: String,
                @SerializedName("webviewurl")
                val webviewurl: String,
                @SerializedName("expval")
                val expval: Int
            )

            /**
             * Identical in keys to Dj, except that aid is parsed as an Int.
             */
            data class Sy(
                @SerializedName("aid")
                val aid: Int,
                @SerializedName("arcurl")
                val arcurl: String,
                @SerializedName("label")
                val label: String,
                @SerializedName("litpic")
                val litpic: String,
                @SerializedName("pubdate_at")
                val pubdateAt: Int,
                @SerializedName("score")
                val score: String,
                @SerializedName("showtype")
                val showtype: Int,
                @SerializedName("system")
                val system: String,
                @SerializedName("title")
                val title: String,
                @SerializedName("type")
                val type: String,
                @SerializedName("webviewurl")
                val webviewurl: String
            )

            /**
             * Identified by id rather than aid like most categories, and has no pubdate_at or
             * arcurl field.
             */
            data class Topic(
                @SerializedName("id")
                val id: Int,
                @SerializedName("title")
                val title: String,
                @SerializedName("litpic")
                val litpic: String,
                @SerializedName("showtype")
                val showtype: Int
            )

            /**
             * pubdateAt is a String here, unlike the numeric pubdateAt in the other item classes,
             * so date handling must parse it separately.
             */
            data class Xgq(
                @SerializedName("id")
                val id: Int,
                @SerializedName("title")
                val title: String,
                @SerializedName("en_name")
                val en_name: String,
                @SerializedName("litpic")
                val litpic: String,
                @SerializedName("pubdate_at")
                val pubdateAt: String,
                @SerializedName("is_new")
                val is_new: Int
            )

            /**
             * The key aid is read into id and total_gl is read into total. pubdateAt is a Long,
             * not an Int, so its values can exceed 2147483647.
             */
            data class Zqgl(
                @SerializedName("aid")
                val id: Int,
                @SerializedName("showtype")
                val showtype: Int,
                @SerializedName("arcurl")
                val arcurl: String,
                @SerializedName("litpic")
                val litpic: String,
                @SerializedName("pubdate_at")
                val pubdateAt: Long,
                @SerializedName("title")
                val title: String,
                @SerializedName("total_gl")
                val total: Int
            )
        }
    }
}
