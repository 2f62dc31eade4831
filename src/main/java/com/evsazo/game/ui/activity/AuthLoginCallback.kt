/*
 * Runs when login data arrives. It ignores the result and, on the main thread, dismisses the
 * loading dialog and finishes the authentication screen.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.busibase.pop.http.common.DataResult
import fc.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthLoginCallback(
    private val loadingDialog: LoadingDialog,
    private val activity: AuthenticationActivity
    ) : (DataResult<*>?) -> Unit {
    override fun invoke(loginData: DataResult<*>?) {
        // The IO scope only hops to Main, so the UI calls run on the main thread whatever thread
        // invokes this.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                activity.finish()
            }
        }
    }
}
