/*
 * Immutable data class of three Int and four String fields, compared by value.
 */
package com.evsazo.game.api.beans.personalCenter

data class ScoreGame(
        val aid: Int,
        val arcurl: String,
        val f_sid: String,
        val litpic: String,
        val showtype: Int,
        val star: Int,
        val title: String
)
