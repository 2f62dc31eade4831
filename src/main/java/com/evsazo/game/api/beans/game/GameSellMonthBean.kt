package com.evsazo.game.api.beans.game

/**
 * @param gameCount Int
 * @param publishMonth Int
 * @param publishYear Int
 * @param publishYearMonth String
 * @constructor
 */
data class GameSellMonthBean(
    val gameCount: Int,
    val publishMonth: Int,
    val publishYear: Int,
    val publishYearMonth: String
)
