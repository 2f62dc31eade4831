/*
 * Failure callback for the bind request: reports the throwable against the shared loading dialog,
 * then starts a coroutine on the IO dispatcher with that dialog.
 */
package com.evsazo.game.ui.activity

import bc.ErrorReporter

import fc.LoadingDialog

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BindErrorHandler(private val loadingDialog: LoadingDialog) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val it = value as Throwable
        // Uses toString() when the message is null or empty, so the report never gets blank text.
        ErrorReporter.report(loadingDialog, 3, if (it.message.isNullOrEmpty()) it.toString() else it.message!!, it)
        CoroutineScope(Dispatchers.IO).launch(block = BindErrorCoroutine(loadingDialog, null))
    }
}
