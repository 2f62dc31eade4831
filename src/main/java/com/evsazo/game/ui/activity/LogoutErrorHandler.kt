/*
 * Rx error consumer for the logout request that only prints the stack trace and shows nothing to
 * the user.
 */
package com.evsazo.game.ui.activity

import io.reactivex.rxjava3.functions.Consumer

object LogoutErrorHandler : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        onLogoutError(throwable)
    }

    private fun onLogoutError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
