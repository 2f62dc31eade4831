/*
 * Marks success on the shared loading dialog, ignoring the result body, then dismisses the dialog.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.busibase.pop.http.common.DataResult
import fc.LoadingDialog

class AuthSuccessCallback(
    private val loadingDialog: LoadingDialog,
) : (DataResult<String>?) -> Unit {
    override fun invoke(bean: DataResult<String>?) {
        loadingDialog.showStatus(1, "认证成功")
        loadingDialog.dismiss()
    }
}
