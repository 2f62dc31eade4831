/*
 * Wraps a single Applist under the property applist.
 */
package com.evsazo.game.api.beans.game.account

data class SteamAppsData(val applist: Applist)
