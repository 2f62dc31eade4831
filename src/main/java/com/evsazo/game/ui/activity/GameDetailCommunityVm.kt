package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.base.BaseViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import app.util2.SecureUtils
import toast.ToastUtil

/**
 * View model for posting comments from the community tab.
 */
class GameDetailCommunityVm : BaseViewModel() {

    /**
     * Sends a signed comment. The caller gets no result back, and failures surface only as toasts.
     */
    fun addComment(
        content: String?,
        contentType: Int,
        commentID: Int,
    ) {
        val randomStr = SecureUtils.randomAlphanumeric()
        // Seconds, not millis. For example, 12_345_678 ms becomes 12_345.
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        // The nonce and timestamp signed here must be the exact values sent with the request
        // below.
        val signature = SecureUtils.md5Hex("add_str=" + randomStr + "time=" + timestamp + "YOUR_SIGN_SALT")

        repository.userApi().addComment( content, timestamp, randomStr, signature, contentType, commentID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResultMessageHandler,
                ErrorMessageHandler)


    }


    // 请求不成功时提示返回的消息
    private object ResultMessageHandler : (NewBaseBean<*>) -> Unit {
        /**
         * Successful results stay silent. Only a failed result shows its message.
         */
        override fun invoke(result: NewBaseBean<*>) {
            if (!result.isSuccess) {
                result.msg.let { ToastUtil.show(it) }
            }
        }
    }

    //一个参数处理 错误
    private object ErrorMessageHandler : (Throwable) -> Unit {
        /**
         * The message may be null and is passed on as it is.
         */
        override fun invoke(error: Throwable) {
            ToastUtil.show(error.message)
        }
    }




}
