/*
 * Second success callback for the bind request: it checks that the result is a BaseBean, then
 * starts a coroutine on the IO dispatcher with the dialog and the activity.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.BaseBean

import fc.LoadingDialog

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BindSuccessHandler(
    private val loadingDialog: LoadingDialog,
    private val activity: BindPhoneActivity
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Any other result type throws ClassCastException here, even though the value is not read
        // afterwards.
        val it = value as BaseBean
        CoroutineScope(Dispatchers.IO).launch(block = BindSuccessCoroutine(loadingDialog, activity, null))
    }
}
