package com.evsazo.game.ui.activity

import bc.ReportArticleCommentCallable
import bc.ReportArticlePageCallable
import bc.ReportDynamicCallable
import bc.ReportUnityCallable
import bc.ReportUnityCommentCallable
import bc.ReportUserCallable
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableCreate

/**
 * Each method wraps one callable that gets this view model, so the callable can use its state.
 * Each returns a uc.d_2 of BaseBean, which ReportActivity subscribes to.
 */
class ReportVm : BaseViewModel() {
    //图文举报
    fun reportArticlePage(accessToken: String?, url: String?, content: String, type: Int): Observable<BaseBean> =
        ObservableCreate(ReportArticlePageCallable(this, accessToken, url, content, type))

    //社区举报
    fun reportUnity(accessToken: String?, user_id: Int, content: String, type: Int): Observable<BaseBean> =
        ObservableCreate(ReportUnityCallable(this, accessToken, user_id, content, type))

    //社区评论举报
    fun reportUnityComment(accessToken: String?, user_id: Int, post_reply_id: Int, content: String, type: Int): Observable<BaseBean> =
        ObservableCreate(ReportUnityCommentCallable(this, accessToken, user_id, post_reply_id, content, type))

    //动态举报
    fun reportDynamic(accessToken: String?, user_id: Int, post_reply_id: Int, content: String, type: Int): Observable<BaseBean> =
        ObservableCreate(ReportDynamicCallable(this, accessToken, user_id, post_reply_id, content, type))

    //用户举报
    fun reportUser(accessToken: String?, user_id: Int, content: String, type: Int): Observable<BaseBean> =
        ObservableCreate(ReportUserCallable(this, accessToken, user_id, content, type))

    //图文评论举报
    fun reportArticleComment(accessToken: String?, user_id: Int, post_reply_id: Int, content: String, type: Int): Observable<BaseBean> =
        ObservableCreate(ReportArticleCommentCallable(this, accessToken, user_id, post_reply_id, content, type))
}
