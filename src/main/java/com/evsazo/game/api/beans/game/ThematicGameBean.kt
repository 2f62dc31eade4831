/*
 * Models a response, extending BaseBean, whose data wraps a list of game entries. Gson maps each
 * JSON key to the field named in its SerializedName annotation.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 *  专题专区
 */
data class ThematicGameBean(
    @SerializedName("data") val data: Data
) : BaseBean() {
    data class Data(
        @SerializedName("list") val list: List<Game>
    ) {
        /**
         * One game entry. Its strings are non-null in Kotlin, but Gson sets fields by reflection,
         * so a missing JSON key can still leave one null.
         */
        data class Game(
            @SerializedName("showtype") val showtype: Int,
            @SerializedName("aid") val aid: Int,
            @SerializedName("arcurl") val arcurl: String,

            @SerializedName("isfavorite") val isfavorite: Int,
            @SerializedName("label") val label: String,
            @SerializedName("litpic") val litpic: String,
            @SerializedName("score") val score: Double,
            @SerializedName("sid") val sid: Int,
            @SerializedName("title") val title: String
        )
    }
}
