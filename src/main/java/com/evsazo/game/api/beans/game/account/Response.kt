/*
 * Holds the players property, a list of SteamData profiles.
 */
package com.evsazo.game.api.beans.game.account

data class Response(val players: List<SteamData>)
