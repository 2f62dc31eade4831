package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

/**
 *  专题专区
 */
data class ThematicGameBean(
    @c_2("data") val data: Data
) : BaseBean() {
    /**
     * Wraps the list found under the "data" key of the response.
     */
    data class Data(
        @c_2("list") val list: List<Game>
    ) {
        /**
         * Every field is declared non-null, and score is a Double rather than an int.
         */
        data class Game(
            @c_2("showtype") val showtype: Int,
            @c_2("aid") val aid: Int,
            @c_2("arcurl") val arcurl: String,

            @c_2("isfavorite") val isfavorite: Int,
            @c_2("label") val label: String,
            @c_2("litpic") val litpic: String,
            @c_2("score") val score: Double,
            @c_2("sid") val sid: Int,
            @c_2("title") val title: String
        )
    }
}
