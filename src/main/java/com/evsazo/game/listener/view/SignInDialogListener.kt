/*
 * Sign-in dialog callbacks for dismissal and for sharing the sign-in data.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.splash.AppSignInBean

interface SignInDialogListener {
    fun onDismiss()
    fun share(data: AppSignInBean.Data)
}
