package com.evsazo.game.api.beans.game.account

import androidx.annotation.DrawableRes
import com.evsazo.game.R

/**
 * Each constant pairs its numeric id with two drawable resources, imgSrc and bg.
 */
enum class GameType(val id: Int, @DrawableRes val imgSrc: Int, @DrawableRes val bg: Int) {
    TYPE_STEAM(0, R.drawable.steam_white, R.drawable.account_bg_steam),
    TYPE_PSN(1, R.drawable.psn, R.drawable.account_bg_psn)
}
