/*
 * Handler of type f_2 that casts its input to Throwable and shows it, formatted by
 * AppUtils.format, in a toast; a shared instance is kept.
 */
package com.evsazo.game.ui.fragment.video

import com.evsazo.game.utils.AppUtils
import ng.f_2
import toastutil.ToastUtils2

/**
 * 提示请求失败的错误信息
 */
class ExceptionLogConsumer<T> : f_2<T> {
    override fun accept(t: T) {
        handleError(t as Throwable)
    }

    private fun handleError(it: Throwable) {
        ToastUtils2.showToast(AppUtils.format(it))
    }

    companion object {
        @JvmStatic
        val instance = ExceptionLogConsumer<Any?>()
    }
}
