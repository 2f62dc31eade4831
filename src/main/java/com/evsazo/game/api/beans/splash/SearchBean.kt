package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean
import j9.JsonKey

data class SearchBean(
    @JsonKey("data")
    val data: Data
) : BaseBean() {
    /**
     * The search result payload. total and totalPage come from the response as given and are not
     * derived from the sizes of the lists.
     */
    data class Data(
        @JsonKey("list")
        val list: SearchList,
        @JsonKey("total")
        val total: Int,
        @JsonKey("total_page")
        val totalPage: Int
    ) {
        data class SearchList(
            @JsonKey("dj")
            val dj: List<Dj>?,
            @JsonKey("gl")
            val gl: List<Gl>?,
            @JsonKey("news")
            val news: List<New>?,
            @JsonKey("ol")
            val ol: List<Ol>?,
            @JsonKey("sy")
            val sy: List<Sy>?,
            @JsonKey("bbs")
            val bbs: List<Bbs>?,
            @JsonKey("topic")
            val topic: List<Topic>?,
            @JsonKey("xgq")
            val xgq: List<Xgq>?,
            @JsonKey("zqgl")
            var zqgl: List<Zqgl>,
            @JsonKey("community")
            var community: List<Community>
        ) {
            /**
             * is_tabset is the only reassignable field in this type. threads is a String, not a
             * number, so it needs parsing before any arithmetic.
             */
            data class Bbs(
                @JsonKey("fid")
                val fid: Int,
                @JsonKey("name")
                val name: String,
                @JsonKey("threads")
                val threads: String,
                @JsonKey("litpic")
                val litpic: String,
                @JsonKey("rank")
                val rank: Int,
                @JsonKey("moderators")
                val moderators: String,
                @JsonKey("is_tabset")
                var is_tabset: Int
            )

            /**
             * Property names differ from the JSON keys: discuss_num reads "discussion_num" and
             * follow_num reads "follower_num". Renaming a property leaves the key unchanged, but
             * editing the key string changes what is parsed. Both are Long.
             */
            data class Community(
                @JsonKey("id")
                val id: Int,
                @JsonKey("showtype")
                val showtype: Int,
                @JsonKey("litpic")
                val litpic: String,
                @JsonKey("discussion_num")
                val discuss_num: Long,
                @JsonKey("follower_num")
                val follow_num: Long,
                @JsonKey("name")
                val name: String
            )

            /**
             * aid is a String here but an Int in Gl, New, Ol, Sy and Zqgl, so ids are not directly
             * comparable across categories.
             */
            data class Dj(
                @JsonKey("aid")
                val aid: String,
                @JsonKey("arcurl")
                val arcurl: String,
                @JsonKey("label")
                val label: String,
                @JsonKey("litpic")
                val litpic: String,
                @JsonKey("pubdate_at")
                val pubdateAt: Int,
                @JsonKey("score")
                val score: String,
                @JsonKey("showtype")
                val showtype: Int,
                @JsonKey("system")
                val system: String,
                @JsonKey("title")
                val title: String,
                @JsonKey("type")
                val type: String,
                @JsonKey("webviewurl")
                val webviewurl: String
            )

            data class Gl(
                @JsonKey("aid")
                val aid: Int,
                @JsonKey("arcurl")
                val arcurl: String,
                @JsonKey("litpic")
                val litpic: String,
                @JsonKey("pubdate_at")
                val pubdateAt: Int,
                @JsonKey("showtype")
                val showtype: Int,
                @JsonKey("title")
                val title: String,
                @JsonKey("total_ct")
                val totalCt: Int,
                @JsonKey("webviewurl")
                val webviewurl: String
            )

            /**
             * Unlike Gl, this type also carries is_home, type and top_name, and every field is
             * required.
             */
            data class New(
                @JsonKey("aid")
                val aid: Int,
                @JsonKey("arcurl")
                val arcurl: String,
                @JsonKey("litpic")
                val litpic: String,
                @JsonKey("pubdate_at")
                val pubdateAt: Int,
                @JsonKey("showtype")
                val showtype: Int,
                @JsonKey("title")
                val title: String,
                @JsonKey("total_ct")
                val totalCt: Int,
                @JsonKey("webviewurl")
                val webviewurl: String,
                @JsonKey("is_home")
                val is_home: Int,
                @JsonKey("type")
                val type: String,
                @JsonKey("top_name")
                val top_name: String
            )

            /**
             * Ol adds firm, betatime and expval compared with Sy. score stays a String, as in Dj
             * and Sy.
             */
            data class Ol(
                @JsonKey("aid")
                val aid: Int,
                @JsonKey("arcurl")
                val arcurl: String,
                @JsonKey("label")
                val label: String,
                @JsonKey("litpic")
                val litpic: String,
                @JsonKey("pubdate_at")
                val pubdateAt: Int,
                @JsonKey("score")
                val score: String,
                @JsonKey("firm")
                val firm: String,
                @JsonKey("betatime")
                val betatime: String,
                @JsonKey("showtype")
                val showtype: Int,
                @JsonKey("title")
                val title: String,
                @JsonKey("type")
                val type: String,
                @JsonKey("webviewurl")
                val webviewurl: String,
                @JsonKey("expval")
                val expval: Int
            )

            data class Sy(
                @JsonKey("aid")
                val aid: Int,
                @JsonKey("arcurl")
                val arcurl: String,
                @JsonKey("label")
                val label: String,
                @JsonKey("litpic")
                val litpic: String,
                @JsonKey("pubdate_at")
                val pubdateAt: Int,
                @JsonKey("score")
                val score: String,
                @JsonKey("showtype")
                val showtype: Int,
                @JsonKey("system")
                val system: String,
                @JsonKey("title")
                val title: String,
                @JsonKey("type")
                val type: String,
                @JsonKey("webviewurl")
                val webviewurl: String
            )

            data class Topic(
                @JsonKey("id")
                val id: Int,
                @JsonKey("title")
                val title: String,
                @JsonKey("litpic")
                val litpic: String,
                @JsonKey("showtype")
                val showtype: Int
            )

            /**
             * pubdateAt is a String here, unlike the numeric pubdate_at in the other item types.
             * It is identified by id rather than aid.
             */
            data class Xgq(
                @JsonKey("id")
                val id: Int,
                @JsonKey("title")
                val title: String,
                @JsonKey("en_name")
                val en_name: String,
                @JsonKey("litpic")
                val litpic: String,
                @JsonKey("pubdate_at")
                val pubdateAt: String,
                @JsonKey("is_new")
                val is_new: Int
            )

            /**
             * The property id is filled from the "aid" key and total from "total_gl", not from
             * keys with the same names. pubdateAt is Long here, while most other item types use
             * Int and Xgq uses String, so the types cannot be shared.
             */
            data class Zqgl(
                @JsonKey("aid")
                val id: Int,
                @JsonKey("showtype")
                val showtype: Int,
                @JsonKey("arcurl")
                val arcurl: String,
                @JsonKey("litpic")
                val litpic: String,
                @JsonKey("pubdate_at")
                val pubdateAt: Long,
                @JsonKey("title")
                val title: String,
                @JsonKey("total_gl")
                val total: Int
            )
        }
    }
}
