/*
 * Lists two account platforms, each with a numeric id, an icon drawable and a card background
 * drawable.
 */
package com.evsazo.game.api.beans.game.account

import androidx.annotation.DrawableRes
import com.evsazo.game.R

enum class GameType(val id: Int, @DrawableRes val imgSrc: Int, @DrawableRes val bg: Int) {
    /**
     * The ids 0 and 1 follow declaration order, so each id equals its ordinal.
     */
    TYPE_STEAM(0, R.drawable.ic_steam, R.drawable.bg_steam_card),
    TYPE_PSN(1, R.drawable.ic_psn, R.drawable.bg_psn_card)
}
