package com.evsazo.game.ui.steam

import com.evsazo.game.busibase.pop.http.body.resp.SteamAccountInfo

/**
 * The Steam account the Me page read last, and what to run once a Steam web page (binding,
 * profile) closes: the screen that opened it re-reads the account then.
 */
object SteamSessionHolder {
    private var accountInfo: SteamAccountInfo? = null
    private var refreshCallback: (() -> Unit)? = null
    private var pendingCallback: (() -> Unit)? = null

    fun getAccountInfo(): SteamAccountInfo? = accountInfo

    fun setAccountInfo(info: SteamAccountInfo?) {
        accountInfo = info
    }

    fun setRefreshCallback(callback: () -> Unit) {
        refreshCallback = callback
    }

    fun setPendingCallback(callback: () -> Unit) {
        pendingCallback = callback
    }

    /** Runs each callback once and forgets it. */
    fun onWebClosed() {
        refreshCallback?.invoke()
        pendingCallback?.invoke()
        refreshCallback = null
        pendingCallback = null
    }
}
