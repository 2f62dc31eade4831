/*
 * Sends comments and comment likes to the server. addComment signs its request and reports results
 * itself through two private handlers that toast failures. likeComment gives no result back to its
 * caller. sendComment returns a cold Observable that delivers on the main thread.
 */
package com.evsazo.game.ui.activity

import app.api.TopicApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.Observable
import com.evsazo.game.base.BaseViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import app.util2.SecureUtils
import toast.ToastUtil

class GameDetailCommunityVm : BaseViewModel() {

    fun addComment(
        content: String?,
        contentType: Int,
        commentID: Int,
    ) {
        // The signature is the MD5 hex of add_str=, the random string, time=, the timestamp in
        // seconds and a fixed salt, in that order; the random string and timestamp are also sent
        // as parameters.
        val randomStr = SecureUtils.randomAlphanumeric()
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        val signature = SecureUtils.md5Hex("add_str=" + randomStr + "time=" + timestamp + "YOUR_SIGN_SALT")

        // Results arrive on the main thread. ResultMessageHandler toasts msg for any unsuccessful
        // reply, and ErrorMessageHandler toasts the error message.
        repository.userApi().addComment( content, timestamp, randomStr, signature, contentType, commentID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResultMessageHandler,
                ErrorMessageHandler)


    }


    /** Likes a forum comment (type 1) or takes the like back (type 2); failures are only printed. */
    fun likeComment(token: String?, commentId: Int, type: Int) {
        // There is no observeOn, so the empty success callback and printStackTrace run on an io
        // thread; the disposable goes to addDisposable.
        addDisposable(Observable.create<BaseBean> {
            AppRepository.subscribeWith(ServiceFactory.create(TopicApi::class.java).zanUnityComment(token, commentId, type), it)
        }.subscribeOn(Schedulers.io()).subscribe({ }, { it.printStackTrace() }))
    }

    /** Comments on a forum post (commentId 0) or answers a comment; answered on the main thread. */
    fun sendComment(token: String?, postId: Int, commentId: Int, content: String): Observable<BaseBean> =
        Observable.create<BaseBean> {
            // Nothing is sent until something subscribes, and each subscription calls
            // ServiceFactory.create again and sends the comment again.
            AppRepository.subscribeWith(ServiceFactory.create(TopicApi::class.java).addUnityComment(token, postId, commentId, content), it)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    // 请求不成功时提示返回的消息
    private object ResultMessageHandler : (NewBaseBean<*>) -> Unit {
        override fun invoke(result: NewBaseBean<*>) {
            if (!result.isSuccess) {
                result.msg.let { ToastUtil.show(it) }
            }
        }
    }

    //一个参数处理 错误
    private object ErrorMessageHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            ToastUtil.show(error.message)
        }
    }




}
