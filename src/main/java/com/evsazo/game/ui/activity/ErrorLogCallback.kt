/*
 * Passes every Throwable it receives, unchanged, to ErrorHandler.handle.
 */
package com.evsazo.game.ui.activity

import bc.ErrorHandler

internal object ErrorLogCallback : (Throwable) -> Unit {
    override fun invoke(errorLog: Throwable) {
        ErrorHandler.handle(errorLog)
    }
}
