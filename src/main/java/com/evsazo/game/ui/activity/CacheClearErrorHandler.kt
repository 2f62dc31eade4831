/*
 * Shows a fixed retry toast for any error passed to this Rx error consumer, and ignores the error
 * itself.
 */
package com.evsazo.game.ui.activity

import io.reactivex.rxjava3.functions.Consumer
import app.util2.ToastUtils2

// 定义一个处理缓存清理错误的处理器类实现Consumer接口。
object CacheClearErrorHandler : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        onError(throwable)
    }

    private fun onError(throwable: Throwable) {
        ToastUtils2.showDefaultToast("清除缓存失败，请重试！")
    }
}
