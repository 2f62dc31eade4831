/*
 * Gives a GameMonthDataBean an itemType so a multi-item adapter can tell rows apart; the four
 * constants are the type values.
 */
package com.evsazo.game.api.beans.game

import com.chad.library.adapter.base.entity.MultiItemEntity

class GameMonthSellTypEntity(override val itemType: Int, val data: GameMonthDataBean) : MultiItemEntity {
    companion object {
        const val TITLE = 0//标题栏
        const val SCROLL = 1
        const val ITEM = 2
        const val BIG_ITEM = 3
    }
}
