/*
 * Models a Gson-parsed response whose data object carries a gllist array, each entry describing
 * one item with ids, URLs, counters, a score, a type and a favorite flag.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class GongLveHomeBean(
        @SerializedName("data")
        val `data`: Data
):BaseBean(){
    data class Data(
            @SerializedName("gllist")
            val gllist: List<Gllist>
    ) {
        /**
         * isfavorite is the only var among these properties, so code can change that flag on an
         * already parsed entry in place while the rest stay read-only; each key maps by the same
         * name, except pubdate_at, which becomes pubdateAt.
         */
        data class Gllist(
                @SerializedName("aid")
                val aid: Int,
                @SerializedName("arcurl")
                val arcurl: String,
                @SerializedName("exposure")
                val exposure: Int,
                @SerializedName("gltotal")
                val gltotal: Int,
                @SerializedName("http")
                val http: Int,
                @SerializedName("id")
                val id: Int,
                @SerializedName("isfavorite")
                var isfavorite: Int,
                @SerializedName("litpic")
                val litpic: String,
                @SerializedName("pubdate_at")
                val pubdateAt: String,
                @SerializedName("score")
                val score: Double,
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
    }
}
