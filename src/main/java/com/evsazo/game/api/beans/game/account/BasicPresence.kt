/*
 * Pairs an availability string and last available date with PrimaryPlatformInfo.
 */
package com.evsazo.game.api.beans.game.account

data class BasicPresence(
        val availability: String,
        val lastAvailableDate: String,
        val primaryPlatformInfo: PrimaryPlatformInfo
)
