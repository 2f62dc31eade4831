/*
 * Wraps a single BasicPresence value as the online state of an account.
 */
package com.evsazo.game.api.beans.game.account

data class PsnAccountOnlineState(
    val basicPresence: BasicPresence
)
