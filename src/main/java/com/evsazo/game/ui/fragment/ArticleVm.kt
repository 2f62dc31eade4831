package com.evsazo.game.ui.fragment

import androidx.lifecycle.MutableLiveData

import app.api.ArticleCommentApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.splash.ArticleCommentBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.base.MyApplication
import com.evsazo.game.constant.Constant
import com.evsazo.game.ui.viewmodel.signedWapapp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ArticleVm : BaseViewModel() {
    var titleData = MutableLiveData<String>()
    var descData = MutableLiveData<String>()
    var picUrlData = MutableLiveData<String>()
    /** The article's body (html), shown by ArticleFragment. */
    var bodyData = MutableLiveData<String>()

    /** Title, description and picture of the article at [arcurl] (the share's title, summary and image), and its body. */
    fun loadArticle(arcurl: String?) {
        addDisposable(repository.newsApi.getArticle(arcurl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                titleData.value = it.data?.get("title") as String?
                descData.value = it.data?.get("desc") as String?
                picUrlData.value = it.data?.get("litpic") as String?
                bodyData.value = it.data?.get("body") as String?
            }, { it.printStackTrace() }))
    }

    /** Records a share of the article at [arcurl] (type 1: a share of an article page). */
    fun recordShare(arcurl: String?, type: Int) =
        repository.communityApi.recordShare(JsonReqBuilder().withParam("shareType", type).withParam("contentId", arcurl).build())
            .subscribeOn(Schedulers.io())

    private fun token() = MyApplication.application.getSharedPreferences(Constant.userData, 0).getString("accessToken", null)

    /**
     * The comments of the article at [articleId] (its arcurl), a page at a time (the endpoint pages by 20; limit, sort and type are not sent).
     */
    fun fetchComments(
        articleId: String?,
        userId: String?,
        page: Int,
        limit: Int,
        sort: Int,
        type: Int
    ): Observable<ArticleCommentBean> =
        signedWapapp { time, addStr, sign -> ServiceFactory.create(ArticleCommentApi::class.java).getComments(token(), time, addStr, sign, articleId, page) }

    /**
     * Sends a comment on the article at [articleId]; replyId names the comment answered (0 for none).
     */
    fun postComment(articleId: String?, content: String?, type: Int, replyId: Int): Observable<BaseBean> =
        signedWapapp { time, addStr, sign -> repository.newsApi.addArticleComment(token(), time, addStr, sign, articleId, type, content, replyId) }
}
