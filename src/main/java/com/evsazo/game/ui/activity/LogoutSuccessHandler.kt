/*
 * Rx success consumer for the logout response: a successful BaseBean clears the local session
 * through UserManager, and any other response shows the server's msg as a toast.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.BaseBean
import io.reactivex.rxjava3.functions.Consumer
import app.util2.ToastUtils2
import app.util2.UserManager

object LogoutSuccessHandler : Consumer<BaseBean> {
    @Throws(Exception::class)
    override fun accept(response: BaseBean) {
        onLogoutSuccess(response)
    }

    private fun onLogoutSuccess(response: BaseBean) {
        if (response.isSuccess) {
            // 登出成功
            UserManager.getInstance().logout()
        } else {
            // 登出失败
            ToastUtils2.showDefaultToast(response.msg)
        }
    }
}
