/*
 * Handles a failed password request. It dismisses the loading dialog in a coroutine on the IO
 * dispatcher and reports the failure through ErrorReporter.
 */
package com.evsazo.game.ui.activity

import bc.ErrorReporter
import fc.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PasswordErrorCallback(
    private val dialog: LoadingDialog
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CoroutineScope(Dispatchers.IO).launch {
            dialog.dismiss()
        }

        // Falls back to toString when the message is null or empty, so the report always has some
        // text.
        val message = if (error.message.isNullOrEmpty()) {
            error.toString()
        } else {
            error.message!!
        }

        ErrorReporter.report(dialog, 1, message, error)
    }
}
