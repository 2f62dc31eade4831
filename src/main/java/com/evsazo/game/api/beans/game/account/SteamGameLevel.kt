package com.evsazo.game.api.beans.game.account

/**
 * 等级
 */
data class SteamGameLevel(
    val response: Responses
)
