/*
 * Callbacks that open a game by id or set its collect state from isCollect.
 */
package com.evsazo.game.listener.view

interface GameSellMonthListener {
    fun toGameDetail(gameId: Int)
    fun collect(isCollect: Boolean, gameId: Int)
}
