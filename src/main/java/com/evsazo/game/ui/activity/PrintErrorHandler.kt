/*
 * Error callback that prints the stack trace; loadFavoriteState uses it for failures.
 */
package com.evsazo.game.ui.activity

object PrintErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
