/*
 * Error callback that only prints the throwable's stack trace.
 */
package com.evsazo.game.ui.activity

object LogErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
