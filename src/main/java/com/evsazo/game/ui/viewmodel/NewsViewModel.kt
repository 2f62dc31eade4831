/*
 * Loads the news screen's data and turns each request result or failure into a Resource for the UI
 * to read. Read requests run on Dispatchers.IO inside viewModelScope and land in MutableEvent
 * holders, a StateFlow, or cold flows returned to the caller. Like, collect and comment actions
 * return RxJava Observables that run on the io scheduler and deliver on the main thread; nothing
 * is sent until the caller subscribes. Wiki history is read and written through WikiRecordManager,
 * keyed by the current uid, or 0 when there is none.
 */
package com.evsazo.game.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.aiChat.BootStrapResponse
import com.evsazo.game.api.beans.community.CommunityArticleBottomBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.community.CommunityReplyReplyListBean
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.api.beans.splash.CommonTabsBean
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.body.LikeArticleReq
import com.evsazo.game.busibase.pop.http.body.resp.ArticleListBean
import com.evsazo.game.busibase.pop.http.body.resp.BannerPageListBean
import com.evsazo.game.busibase.pop.http.body.resp.VideoDoResp
import com.evsazo.game.busibase.pop.http.common.DataResult
import com.evsazo.game.ext.requestDataResult
import com.evsazo.game.greendao.WikiHistory
import com.evsazo.game.greendao.WikiRecordManager
import com.evsazo.game.ui.fragment.banner.BannerSourceType
import com.evsazo.game.utils.AppRepository
import com.evsazo.game.utils.AppUtils
import resource.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.ResourceHelper
import event.MutableEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.net.MainApi
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 一个单独的news的ViewModel
 */
class NewsViewModel : BaseViewModel() {

    /**
     * fetchNewsList fills this holder through post rather than through value assignment.
     */
    var articleListLiveData = MutableEvent<Resource<ArticleListBean>>()


    /**
     * Taken from the base class's repository once, when the view model is created, and shared by
     * every news request below.
     */
    private val newsApi = repository.newsApi

    /**
     * loadInteractionNum fills this holder, and getArticleBottomLiveData exposes it.
     */
    private var articleBottomLiveData = MutableEvent<Resource<CommunityArticleBottomBean>>()

    var interactionLiveData = MutableEvent<Resource<CommunityArticleBottomBean>>()

    /**
     * This is the backing holder for comment pages; commentListLiveData points at this same
     * object.
     */
    private var replyListLiveData = MutableEvent<Resource<CommunityReplyListBean>>()

    /**
     * This is the same object as replyListLiveData, so loadNewsCommentList and any observer of
     * either name share one event stream.
     */
    private var commentListLiveData = replyListLiveData


    /**
     * The catch sits after flowOn, so an exception thrown by the IO request is emitted as an error
     * Resource. collect runs in viewModelScope, so the holder is set on the main thread.
     */
    fun loadInteractionNum(newsId: Long) {
        viewModelScope.launch {
            flow {
                emit(ResourceHelper.fromDataResult(newsApi?.getNewsMetrics(newsId)))
            }.flowOn(Dispatchers.IO)
                .catch {
                    emit(ResourceHelper.error(it))
                }
                .collect {
                    articleBottomLiveData.value = it
                }
        }
    }
    /**
     * page, size and type go to getNewsReplies unchanged. The result is written through the getter
     * into the shared reply-list holder.
     */
    fun loadNewsCommentList(newsId: Long, page: Int, size: Int, type: Int) {
        viewModelScope.launch {
            flow {
                emit(ResourceHelper.fromDataResult(newsApi?.getNewsReplies(newsId, page, size, type)))
            }.flowOn(Dispatchers.IO)
                .catch {
                    emit(ResourceHelper.error(it))
                }
                .collect {
                    getCommentListLiveData().value = it
                }
        }
    }
    fun getCommentListLiveData(): MutableEvent<Resource<CommunityReplyListBean>> {
        return commentListLiveData
    }

    var tabsLiveData = MutableEvent<Resource<List<CommonTabsBean.ChildrenX>>>()


    /**
     * loadBanner writes only to this holder.
     */
    private var bannerLiveData = MutableEvent<Resource<BannerPageListBean>>()

    /**
     * This is the same object as bannerLiveData, so observers from getBannerPageLiveData see each
     * loadBanner result.
     */
    private var bannerPageLiveData = bannerLiveData

    fun getArticleBottomLiveData(): MutableEvent<Resource<CommunityArticleBottomBean>> {
        return articleBottomLiveData
    }

    fun getBannerPageLiveData(): MutableEvent<Resource<BannerPageListBean>> {
        return bannerPageLiveData
    }

    /**
     * This uses the MainApi singleton, not newsApi. It sends the enum's type value and i, which
     * defaults to 1.
     */
    fun loadBanner(type: BannerSourceType, i: Int = 1) {
        viewModelScope.launch() {
            flow {
                emit(ResourceHelper.fromDataResult(MainApi.instance().getBanners(type.type, i)))
            }.flowOn(Dispatchers.IO)
                .catch {
                    emit(ResourceHelper.error(it))
                }
                .collect {
                    bannerLiveData.value = it
                }

        }
    }
    // AI Bootstrap 状态流，使用 StateFlow
    private val aiBootStrapState = MutableStateFlow<Resource<BootStrapResponse>>(Resource.empty())

    /**
     * A collector gets Resource.empty() until loadAiBootStrap finishes, and after that only the
     * latest value, because a StateFlow keeps one value.
     */
    fun getAiBootStrapFlow(): StateFlow<Resource<BootStrapResponse>> = aiBootStrapState.asStateFlow() // asStateFlow() 使其只读

    fun loadAiBootStrap() {
        viewModelScope.launch {

            // requestDataResult yields a result with success and failure branches, and each branch
            // replaces the whole state. A DataResult that arrives still goes through
            // fromDataResult, so a server-side failure comes out however that helper maps it.
            requestDataResult {
                AppRepository.instance.aiChatApi.getBootstrap("GUIDE_HOME")
            }.onSuccess { data ->
                aiBootStrapState.value = ResourceHelper.fromDataResult(data)
            }.onFailure { exception ->
                aiBootStrapState.value = ResourceHelper.error(exception)
            }
        }
    }

    /**
     * The ?. chain returns null when newsApi is null. Otherwise it returns a cold Observable that
     * does nothing until subscribed.
     */
    fun cancelCollectArticle(articleId: Long, type: Int): Observable<BaseBean>? {
        val req = LikeArticleReq(articleId, type)
        return newsApi?.cancelCollect(req)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This takes the same request shape as the collect calls, LikeArticleReq(articleId, type), but
     * sends it to addLike.
     */
    fun likeArticle(articleId: Long, type: Int): Observable<BaseBean>? {
        val req = LikeArticleReq(articleId, type)
        return newsApi?.addLike(req)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * With a null replyId, the "replyId" key is left out of the JSON body entirely rather than
     * sent as null. For example, (5, 2, null) gives only id=5 and contentTypeId=2.
     */
    fun likeComment(newsId: Long, contentTypeId: Int, replyId: Long?): Observable<BaseBean> {
        val jsonReqBuilder = JsonReqBuilder()
        jsonReqBuilder.withParam("id", newsId)
        jsonReqBuilder.withParam("contentTypeId", contentTypeId)
        if (replyId != null) {
            jsonReqBuilder.withParam("replyId", replyId)
        }
        val requestBody = jsonReqBuilder.build()
        return newsApi.likeReply(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This builds the same body as likeComment, so a like and its cancel must get the same
     * arguments to target the same comment.
     */
    fun cancelLikeComment(newsId: Long, contentTypeId: Int, replyId: Long?): Observable<BaseBean> {
        val jsonReqBuilder = JsonReqBuilder()
        jsonReqBuilder.withParam("id", newsId)
        jsonReqBuilder.withParam("contentTypeId", contentTypeId)
        if (replyId != null) {
            jsonReqBuilder.withParam("replyId", replyId)
        }
        val requestBody = jsonReqBuilder.build()
        return newsApi.cancelLikeCommentNews(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * This is the counterpart of likeArticle: the same LikeArticleReq, sent to cancelLike.
     */
    fun cancelLikeArticle(articleId: Long, type: Int): Observable<BaseBean>? {
        val req = LikeArticleReq(articleId, type)
        return newsApi?.cancelLike(req)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This is the counterpart of cancelCollectArticle, posting the same request to addCollect.
     */
    fun collectArticle(articleId: Long, type: Int): Observable<BaseBean>? {
        val req = LikeArticleReq(articleId, type)
        return newsApi?.addCollect(req)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The flow is cold, so each collection sends a fresh request. flowOn comes after catch, so the
     * error emission also runs on IO.
     */
    fun getGameRecommendList() =
        flow {
            emit(ResourceHelper.fromDataResult(MainApi.instance().getRecommendedGames()))
        }.catch {
            emit(ResourceHelper.error(it))
        }
            .flowOn(Dispatchers.IO)


    /**
     * commentTopic is sent under the key "type" and articleId under "newsId". replyId is added
     * only when it is non-null.
     */
    fun postComment(
        articleId: Long,
        commentTopic: Int,
        content: String,
        replyId: Long?
    ): Observable<DataResult<CommunityMoreReplyBean>>? {
        val jsonReqBuilder = JsonReqBuilder()
        jsonReqBuilder.withParam("newsId", articleId)
        jsonReqBuilder.withParam("content", content)
        jsonReqBuilder.withParam("type", commentTopic)
        if (replyId != null) {
            jsonReqBuilder.withParam("replyId", replyId)
        }
        val requestBody = jsonReqBuilder.build()
        return newsApi?.addNewsReply(requestBody)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The call is built and scheduled, but it is not sent until the caller subscribes.
     */
    fun deleteNewsReply(commentId: Long): Observable<DataResult<VideoDoResp>>? {
        return newsApi?.deleteNewsReply(commentId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This pages through the replies under one comment, with page and size passed straight to
     * getMoreNewsReplies.
     */
    fun getReplyReplyList(
        commentId: Long,
        page: Int,
        size: Int,
    ): Observable<DataResult<CommunityReplyReplyListBean>>? {
        return newsApi?.getMoreNewsReplies(commentId, page, size)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unit is emitted only after the insert returns. The empty catch means a failed insert
     * completes the flow with no value, so collectors must not wait for one.
     */
    fun insertWikiHistory(wikiId: Long, wikiName: String, type: Int) = flow {
        WikiRecordManager.getInstance().insertWikiHistory(
            WikiHistory(wikiId, wikiName, type, (AppUtils.getCurrentUid() ?: 0).toLong())
        )
        emit(Unit)
    }.catch {
    }
        .flowOn(Dispatchers.IO)

    /**
     * The flow always gives one value: the stored row, whatever the query returns, or null if the
     * query throws.
     */
    fun getWikiHistory(wikiId: Long) = flow {
        emit(WikiRecordManager.getInstance().queryWikiHistory(wikiId, (AppUtils.getCurrentUid() ?: 0).toLong()))
    }.catch {
        emit(null)
    }.flowOn(Dispatchers.IO)
    /** A page of the news of one type (HomeNewsChildFragment's tab) into articleListLiveData. */
    fun fetchNewsList(page: Int, size: Int, type: Int) {
        viewModelScope.launch {
            // The try wraps the withContext call, so an exception thrown on IO returns here and is
            // posted as an error Resource instead of escaping the coroutine.
            articleListLiveData.post(try {
                ResourceHelper.fromDataResult(withContext(Dispatchers.IO) { newsApi.getNewsList(page, size, type) })
            } catch (e: Exception) {
                ResourceHelper.error(e)
            })
        }
    }

    /** A news tab's first page with the hot games and the quiz topics; those two are left out when their request fails. */
    fun loadHomeNews(newsType: Int, failed: () -> Unit, success: (ArticleListBean?, HotRecommendGameBean?, List<HomeFindTopBean.QcBean>?) -> Unit) {
        // The success and failed callbacks run on the coroutine's dispatcher, not on IO. The three
        // requests run one after another.
        viewModelScope.launch {
            try {
                // This always asks for page 1 with 20 items. If that response is not successful,
                // failed() runs and the extra requests are skipped.
                val articles = withContext(Dispatchers.IO) { newsApi.getNewsList(1, 20, newsType) }
                if (!articles.isSuccess()) return@launch failed()
                // runCatching turns any failure here into null, so the hot games are left out
                // instead of failing the whole load.
                val hot = runCatching { withContext(Dispatchers.IO) { newsApi.getHotRecommendProducts(2) } }.getOrNull()
                // blockingFirst holds the IO thread until the config Observable emits its first
                // item. If it errors, runCatching yields null.
                val topics = runCatching { withContext(Dispatchers.IO) { repository.homeApi.getRecommendConfig().blockingFirst() } }.getOrNull()
                success(articles.data, hot?.data, topics?.data?.quizItemList)
            } catch (e: Exception) {
                // This is reached only when getNewsList itself throws, because the other two calls
                // catch their own failures.
                failed()
            }
        }
    }

    /**
     * This reads newsApi from AppRepository.instance instead of the field captured above. pageSize
     * is passed as getHotRecommendProducts' only argument.
     */
    fun getRecommendList(pageSize: Int) = flow {
        emit(ResourceHelper.fromDataResult(AppRepository.instance.newsApi?.getHotRecommendProducts(pageSize)))
    }
        .catch {
            emit(ResourceHelper.error(it))
        }
        .flowOn(Dispatchers.IO)
}
