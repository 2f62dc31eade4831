package com.evsazo.game.ui.steam

/** The privacy settings page of the Steam profile with this steam id. */
fun buildSteamProfileUrl(steamId: String): String = "https://steamcommunity.com/profiles/$steamId/edit/settings"
