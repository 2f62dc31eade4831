package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

//单机
data class DanJiHomeBean(
    @c_2("data")
    val data: Data
) : BaseBean() {
    /**
     * fs reuses the Shs shape instead of its own class; zks elements have no fixed type, so
     * callers must cast them.
     */
    data class Data(
        @c_2("rms")
        val rms: List<Rms>,
        @c_2("shs")
        val shs: List<Shs>,
        @c_2("fs")
        val fs: List<Shs>,
        @c_2("slides")
        val slides: List<Slides>,
        @c_2("zks")
        val zks: List<Any>
    )

    /**
     * score arrives as a String, not a number.
     */
    data class Rms(
        @c_2("arcurl")
        val arcurl: String,
        @c_2("type")
        val type: String,
        @c_2("showtype")
        val showtype: Int,
        @c_2("score")
        val score: String,
        @c_2("litpic")
        val litpic: String,
        @c_2("title")
        val title: String,
        @c_2("aid")
        val aid: Int
    )

    /**
     * Carries pubdate_at in place of the type and score found in Rms.
     */
    data class Shs(
        @c_2("showtype")
        val showtype: Int,
        @c_2("arcurl")
        val arcurl: String,
        @c_2("pubdate_at")
        val pubdate_at: String,
        @c_2("litpic")
        val litpic: String,
        @c_2("title")
        val title: String,
        @c_2("aid")
        val aid: Int
    )
}
