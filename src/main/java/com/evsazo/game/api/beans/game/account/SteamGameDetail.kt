/*
 * Holds a decoded reply whose only content is a GameResponse, which may be null.
 */
package com.evsazo.game.api.beans.game.account

data class SteamGameDetail(
    val response: GameResponse?

)
