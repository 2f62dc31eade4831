package com.evsazo.game.ui.activity

import fc.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The main-thread ends of BindPhoneActivity's bind request (launched by BindErrorHandler and BindSuccessHandler).

/** A failed bind: the dialog, already showing the error, goes away. */
class BindErrorCoroutine(private val loadingDialog: LoadingDialog, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { loadingDialog.dismiss() }
}

/** A bound phone: the dialog goes away and the screen closes. */
class BindSuccessCoroutine(
    private val loadingDialog: LoadingDialog, private val activity: BindPhoneActivity, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        loadingDialog.dismiss()
        activity.finish()
    }
}
