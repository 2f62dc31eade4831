/*
 * Immutable holder for a single integer player_level value.
 */
package com.evsazo.game.api.beans.game.account

data class Responses(
    val player_level: Int
)
