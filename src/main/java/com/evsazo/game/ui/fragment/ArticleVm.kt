package com.evsazo.game.ui.fragment

import androidx.lifecycle.MutableLiveData

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.ArticleCommentBean
import com.evsazo.game.base.BaseViewModel

import tasks.LoadCommentsTask
import tasks.PostCommentTask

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
    ): uc.d_2<ArticleCommentBean> =
        cd.d_2<ArticleCommentBean>(LoadCommentsTask(articleId, userId, page, limit, sort, type)).q(id.a_2.a)

    /**
     * Unlike fetchComments, this does not apply q, and it passes this view model into the task.
     */
    fun postComment(articleId: String?, content: String?, type: Int, replyId: Int): uc.d_2<BaseBean> =
        cd.d_2<BaseBean>(PostCommentTask(this, articleId, type, content, replyId))
}
