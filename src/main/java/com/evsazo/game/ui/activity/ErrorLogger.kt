/*
 * Error callback for the code request: it passes the throwable to ErrorHandler.handle.
 */
package com.evsazo.game.ui.activity

import bc.ErrorHandler

import kotlin.jvm.internal.Lambda

object ErrorLogger : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        ErrorHandler.handle(value as Throwable)
    }
}
