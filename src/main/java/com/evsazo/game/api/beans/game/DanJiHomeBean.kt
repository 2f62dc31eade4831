/*
 * Holds the parsed JSON reply for a home screen as Gson data classes, with each property bound to
 * its JSON key by @SerializedName. The top object wraps one Data, which groups four typed lists
 * plus zks. The fs and shs lists share the Shs shape.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

//单机
data class DanJiHomeBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {
    /**
     * Because zks is List<Any>, Gson fills it with generic values such as maps, lists, strings and
     * doubles rather than a typed class.
     */
    data class Data(
        @SerializedName("rms")
        val rms: List<Rms>,
        @SerializedName("shs")
        val shs: List<Shs>,
        @SerializedName("fs")
        val fs: List<Shs>,
        @SerializedName("slides")
        val slides: List<Slides>,
        @SerializedName("zks")
        val zks: List<Any>
    )

    /**
     * Unlike Shs, this shape carries type and score, and score arrives as a String.
     */
    data class Rms(
        @SerializedName("arcurl")
        val arcurl: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("showtype")
        val showtype: Int,
        @SerializedName("score")
        val score: String,
        @SerializedName("litpic")
        val litpic: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("aid")
        val aid: Int
    )

    /**
     * This shape carries pubdate_at in place of type and score.
     */
    data class Shs(
        @SerializedName("showtype")
        val showtype: Int,
        @SerializedName("arcurl")
        val arcurl: String,
        @SerializedName("pubdate_at")
        val pubdate_at: String,
        @SerializedName("litpic")
        val litpic: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("aid")
        val aid: Int
    )
}
