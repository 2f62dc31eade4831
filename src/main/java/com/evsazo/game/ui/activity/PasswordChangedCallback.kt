/*
 * After a successful change, passes the success text to the dialog's showMessage with type 1, then
 * dismisses the dialog.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.BaseBean
import fc.LoadingDialog

internal class PasswordChangedCallback(
    private val dialog: LoadingDialog
) : (BaseBean) -> Unit {
    override fun invoke(data: BaseBean) {
        dialog.showMessage(1, "修改成功")
        dialog.dismiss()
    }
}
