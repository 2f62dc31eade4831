/*
 * Closes the password screen once a password change succeeds. A coroutine on the IO dispatcher
 * dismisses the given loading dialog, then finishes the given PasswordSetting activity.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.BaseBean
import fc.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CodeVerifiedCallback(
    private val dialog: LoadingDialog,
    private val activity: PasswordSetting
) : (BaseBean) -> Unit {
    override fun invoke(data: BaseBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dialog.dismiss()
            activity.finish()
        }
    }
}
