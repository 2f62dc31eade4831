/*
 * Success callback for the bind request: casts the result to BaseBean, sets the shared dialog to
 * state 2 with a success message, and shows it.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.BaseBean

import fc.LoadingDialog

import kotlin.jvm.internal.Lambda

class BindResultHandler(private val loadingDialog: LoadingDialog) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val it = value as BaseBean
        loadingDialog.setState(2, "绑定成功")
        loadingDialog.show()
    }
}
