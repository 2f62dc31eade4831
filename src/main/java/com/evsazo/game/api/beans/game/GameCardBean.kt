/*
 * Models a paged game-card list response: Gson maps the top-level data object into Data, which
 * holds the page's GameCardInfo entries with total and total_page counts.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean

import com.google.gson.annotations.SerializedName

/**
 * Inherits the rest of the response envelope from BaseBean; only the data key is declared here.
 */
data class GameCardBean(
    @SerializedName("data") val data: Data
) : BaseBean() {
    data class Data(
        @SerializedName("list") val list: List<GameCardInfo>,
        @SerializedName("total") val total: Int,
        @SerializedName("total_page") val totalPage: Int
    )

    /**
     * Each card keeps scores, dates and ids as strings, aid included, so numeric use needs
     * parsing.
     */
    data class GameCardInfo(
        @SerializedName("scorepersons") val scorepersons: Int,
        @SerializedName("expval") val expval: String,
        @SerializedName("label") val label: String,
        @SerializedName("betatime") val betatime: String,
        @SerializedName("state") val state: String,
        @SerializedName("firm") val firm: String,
        @SerializedName("arcurl") val arcurl: String,
        @SerializedName("type") val type: String,
        @SerializedName("showtype") val showtype: Int,
        @SerializedName("score") val score: String,
        @SerializedName("language") val language: String,
        @SerializedName("system") val system: String,
        @SerializedName("litpic") val litpic: String,
        @SerializedName("title") val title: String,
        @SerializedName("aid") val aid: String
    )


}
