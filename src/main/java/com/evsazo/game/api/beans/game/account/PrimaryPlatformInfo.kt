/*
 * Holds a platform name, an online status and a last-online date, all as plain strings.
 */
package com.evsazo.game.api.beans.game.account

data class PrimaryPlatformInfo(
    val lastOnlineDate: String,
    val onlineStatus: String,
    val platform: String
)
