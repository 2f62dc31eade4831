/*
 * Handles a failed authentication request: it puts the error text on the shared loading dialog,
 * dismisses the dialog, and prints the stack trace.
 */
package com.evsazo.game.ui.activity

import fc.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthErrorCallback(
    private val loadingDialog: LoadingDialog
    ) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val errorMessage = error.message
        // A null or empty message falls back to toString(), so the dialog still gets text to show.
        val errorDescription = if (errorMessage.isNullOrEmpty()) {
            error.toString()
        }  else errorMessage
        loadingDialog.showStatus(3, errorDescription)
        loadingDialog.dismiss()
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
            }
        }
        error.printStackTrace()
    }
}
