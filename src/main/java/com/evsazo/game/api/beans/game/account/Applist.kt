/*
 * Holds a list of Game entries; SteamAppsData nests one as applist.
 */
package com.evsazo.game.api.beans.game.account

data class Applist(val apps: List<Game>)
