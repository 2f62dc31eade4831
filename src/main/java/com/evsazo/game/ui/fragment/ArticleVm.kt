package com.evsazo.game.ui.fragment

import androidx.lifecycle.MutableLiveData

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.ArticleCommentBean
import com.evsazo.game.base.BaseViewModel

import tasks.LoadCommentsTask
import tasks.PostCommentTask
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.operators.observable.ObservableCreate

class ArticleVm : BaseViewModel() {
    var contentData = MutableLiveData<String>()
    var replyData = MutableLiveData<String>()
    var errorData = MutableLiveData<String>()

    /**
     * The arguments are passed to LoadCommentsTask in the same order they are received.
     */
    fun fetchComments(
        articleId: String?,
        userId: String?,
        page: Int,
        limit: Int,
        sort: Int,
        type: Int
    ): Observable<ArticleCommentBean> =
        ObservableCreate<ArticleCommentBean>(LoadCommentsTask(articleId, userId, page, limit, sort, type)).subscribeOn(Schedulers.io())

    /**
     * Unlike fetchComments, this does not apply q, and it passes this view model into the task.
     */
    fun postComment(articleId: String?, content: String?, type: Int, replyId: Int): Observable<BaseBean> =
        ObservableCreate<BaseBean>(PostCommentTask(this, articleId, type, content, replyId))
}
