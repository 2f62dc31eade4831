/*
 * Wraps GameDetailApi calls for favorite state, game or article actions, comment pages, featured
 * replies, reply likes and sending replies. Most methods relay the api Observable into a fresh
 * Observable.create and return it cold, so nothing is sent until the caller subscribes. Among
 * those wrappers, only getFavoriteState also switches to the main thread. loadReplies works
 * differently: it signs and subscribes itself and publishes the outcome through replyList, where
 * null stands for any failure.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.game.GameCommentBean
import com.evsazo.game.api.beans.game.GameReplyRecommendBean
import com.evsazo.game.api.beans.splash.ArticleFavoriteStateBean
import com.evsazo.game.base.BaseViewModel

import androidx.lifecycle.MutableLiveData
import app.api.GameDetailApi
import app.service.ServiceFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import app.util2.SecureUtils
import com.evsazo.game.ui.viewmodel.signedWapapp
import toast.ToastUtil

class GameDetailVm : BaseViewModel() {
    private val api = ServiceFactory.create(GameDetailApi::class.java)

    fun submitGameAction(
        operationType: String?,
        arCurl: String,
        tagid: Int,
        aid: Int,
        showtype: Int,
        compare: String?,
        isGame: Boolean
    ): Observable<BaseBean> {
        // Relays the api call into a new Observable.
        return Observable.create<BaseBean> { emitter ->
            val source = if (isGame) {
                // isGame picks gameAction, otherwise articleAction; both get the same six
                // arguments.
                api?.gameAction(operationType, arCurl, tagid, aid, showtype, compare)
            } else {
                api?.articleAction(operationType, arCurl, tagid, aid, showtype, compare)
            }
            // Only subscribeOn(io) is applied, so the caller's callbacks run on an io thread
            // unless the caller adds observeOn.
            source?.subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取收藏状态
     */
    fun getFavoriteState(
        accessToken: String?,
        arcUrl: String?,
        commentId: Int
    ): Observable<ArticleFavoriteStateBean> {
        // subscribeOn(io) starts the request off the main thread; the answer comes back on it.
        return Observable.create<ArticleFavoriteStateBean> { emitter ->
            api?.queryFavoriteState(accessToken, arcUrl, commentId)
                ?.subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取评论列表
     */
    fun fetchComments(
        newsId: String?,
        orderField: String?,
        pageSize: Int,
        pageIndex: Int,
        commentId: Int,
        os: Int,
        accountId: Int,
    ): Observable<GameCommentBean> {
        // As with submitGameAction, results arrive on an io thread; pageSize and pageIndex are
        // forwarded unchanged.
        return Observable.create<GameCommentBean> { emitter ->
            api?.requestComments(
                newsId,
                orderField,
                pageSize,
                pageIndex,
                commentId,
                os,
                accountId
            )
                ?.subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
        }
            .subscribeOn(Schedulers.io())
    }


    /**
     * 精选回复数据
     */
    val replyList = MutableLiveData<GameReplyRecommendBean?>()

    /**
     * 加载精选回复
     */
    @SuppressLint("CheckResult")
    fun loadReplies(id: String?, pager: Int, category: Int) {

        val randomStr = SecureUtils.randomAlphanumeric()
        // 时间戳为当前时间的秒数
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        // Same signing scheme as addComment: the MD5 hex of add_str=, the random string, time=,
        // the timestamp and a fixed salt.
        val signature = SecureUtils.md5Hex("add_str=" + randomStr + "time=" + timestamp + "YOUR_SIGN_SALT")

        // Page size is fixed at 20, and pager picks the page.
        api?.getReplyList(id, timestamp, randomStr, signature,pager, category, 20)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // Only code 1 counts as success. Any other code, and any error after its toast,
                // sets replyList to null, so observers cannot tell a bad code from a failed
                // request.
                if (it.code == 1)
                    replyList.value = it
                else
                    replyList.value = null
            }, {
                ToastUtil.show(it.message)
                replyList.value = null
            })
    }

    /**
     * Passes cid before arcurl to fabulousReplyAction, unlike this method's parameter order. No
     * scheduler is set, so the request runs on whichever thread subscribes.
     */
    fun requestAction(
        token: String?,
        arcurl: String?,
        cid: Int,
        value: Int,
    ): Observable<BaseBean> = Observable.create<BaseBean> { emitter ->
        api?.fabulousReplyAction(token, cid, arcurl, value)
            ?.subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
    }

    /** 发送回复: to the comment commentId of the page arcurl, or to its reply replyId (0 for the comment itself). */
    fun sendReply(token: String?, arcurl: String, commentId: Int, replyId: Int, content: String): Observable<BaseBean> =
        signedWapapp { time, addStr, sign -> api.sendReply(token, time, addStr, sign, arcurl, commentId, replyId, content) }

    /**
     * category may be null and is passed on as it is; as with the other wrappers, the request runs
     * on io with no observeOn.
     */
    fun requestBaseAction(
        arcurl: String?,
        compare: String?,
        aid: Int,
        category: Int?,
        loadType: Int,
    ): Observable<BaseBean> {
        return Observable.create<BaseBean> { emitter ->
            api?.fabulousReply(arcurl, compare, aid, category, loadType)
                ?.subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
        }.subscribeOn(Schedulers.io())
    }
}
