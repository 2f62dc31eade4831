package com.evsazo.game.api.beans.game

import e7.a_2

class GameMonthSellTypEntity(override val itemType: Int, val data: GameMonthDataBean) : a_2 {
    /**
     * The constructor accepts any Int for itemType, and these four constants are its named values.
     */
    companion object {
        const val TITLE = 0//标题栏
        const val SCROLL = 1
        const val ITEM = 2
        const val BIG_ITEM = 3
    }
}
