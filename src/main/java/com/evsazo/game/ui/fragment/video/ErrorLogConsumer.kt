/*
 * Rx consumer that shows a failure, formatted by AppUtils.format, in a default toast; a single
 * shared instance is exposed for reuse.
 */
package com.evsazo.game.ui.fragment.video

import com.evsazo.game.utils.AppUtils
import io.reactivex.rxjava3.functions.Consumer
import app.util2.ToastUtils2

/**
 * 提示请求失败的错误信息
 */
class ErrorLogConsumer<T : Any> : Consumer<T> {
    override fun accept(t: T) {
        handleError(t as Throwable)
    }

    private fun handleError(it: Throwable) {
        ToastUtils2.showDefaultToast(AppUtils.format(it))
    }

    companion object {
        @JvmStatic
        val instance = ErrorLogConsumer<Any>()
    }
}
