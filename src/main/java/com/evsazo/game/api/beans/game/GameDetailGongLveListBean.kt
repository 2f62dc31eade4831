/*
 * Gson maps a JSON response into these nested immutable data classes, whose property names follow
 * the JSON keys through @SerializedName. The outer bean holds one Data object. Data groups two
 * arrays of named groups (gllist, piclist) and two single objects (tjlist, vlist), each of which
 * carries its own inner list.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * When a class has no no-arg constructor, Gson builds it without calling the Kotlin constructor. A
 * key missing from the JSON can therefore leave null in a non-null property such as data.
 */
data class GameDetailGongLveListBean(
    @SerializedName("data")
    val `data`: Data
) : BaseBean() {
    data class Data(
        @SerializedName("gllist")
        val gllist: List<Gllist>,
        @SerializedName("piclist")
        val piclist: List<Piclist>,
        @SerializedName("tjlist")
        val tjlist: Tjlist,
        @SerializedName("vlist")
        val vlist: Vlist
    ) {
        /**
         * isMore is read as an Int, not a Boolean, so a JSON true or false in is_more would fail
         * to parse.
         */
        data class Gllist(
            @SerializedName("id")
            val id: Int,
            @SerializedName("is_more")
            val isMore: Int,
            @SerializedName("list")
            val list: List<GongLve>,
            @SerializedName("name")
            val name: String,
            @SerializedName("position")
            val position: Int
        ) {
            data class GongLve(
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

        /**
         * Elements are typed Any, so Gson returns its default tree types: a JSON object arrives as
         * a map and a JSON number as a Double.
         */
        data class Piclist(
            @SerializedName("id")
            val id: Int,
            @SerializedName("is_more")
            val isMore: Int,
            @SerializedName("list")
            val list: List<Any>,
            @SerializedName("name")
            val name: String
        )

        /**
         * total is read separately from list, so it need not equal list.size.
         */
        data class Tjlist(
            @SerializedName("is_more")
            val isMore: Int,
            @SerializedName("list")
            val list: List<TuiJian>,
            @SerializedName("total")
            val total: Int
        ) {
            data class TuiJian(
                @SerializedName("aid")
                val aid: Int,
                @SerializedName("arcurl")
                val arcurl: String,
                @SerializedName("click")
                val click: Int,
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
        }

        data class Vlist(
            @SerializedName("is_more")
            val isMore: Int,
            @SerializedName("list")
            val list: List<Video>,
            @SerializedName("total")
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
