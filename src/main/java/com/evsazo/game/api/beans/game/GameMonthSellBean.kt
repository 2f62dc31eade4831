/*
 * Holds a list of MonthSell entries together with a total count.
 */
package com.evsazo.game.api.beans.game

data class GameMonthSellBean(
    val list: List<MonthSell>,
    val total: Int
)
