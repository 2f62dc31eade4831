/*
 * Serves the community screens with network requests made through the API objects held by
 * repository. The requests cover follows, squares, hot lists, moments, articles, comments,
 * replies, deletions, collections, shares and a game tab config. Each Rx chain runs its request on
 * the io scheduler and delivers results on the Android main thread, so handlers and LiveData
 * writes happen there. Several holders are written by more than one load method, so an observer
 * sees whichever response arrived last and cannot tell which request produced it. The last method
 * uses a coroutine Flow instead of Rx and wraps each outcome in a Resource value.
 */
package com.evsazo.game.community.vm

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.community.CommunityActivityBean
import com.evsazo.game.api.beans.community.CommunityArticleBottomBean
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.api.beans.community.CommunityCommunityTopActivityBean
import com.evsazo.game.api.beans.community.CommunityDynamicBean
import com.evsazo.game.api.beans.community.CommunityHomeCollectBean
import com.evsazo.game.api.beans.community.CommunityHotFeatureItem
import com.evsazo.game.api.beans.community.CommunityHotItemBean
import com.evsazo.game.api.beans.community.CommunityListTopBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.community.CommunityReplyReplyListBean
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem
import com.evsazo.game.api.beans.community.CommunitySquareTypeBeanItem
import com.evsazo.game.api.beans.game.ContentRecommendDetailsBean
import com.evsazo.game.api.beans.my.CommunityMyCollectBean
import com.evsazo.game.api.beans.my.UserPublishCommunityBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.ui.ContentType
import com.evsazo.game.busibase.pop.http.body.resp.ArticleListBean
import com.evsazo.game.busibase.pop.http.body.resp.GameTabConfigBean
import com.evsazo.game.utils.AppRepository
import com.evsazo.game.utils.AppUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.net.MainApi
import okhttp3.RequestBody
import resource.Resource
import resource.ResourceHelper
import app.util2.ToastUtils2
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers

/**
 * Two styles of call live here. The load methods hand each result to one of the holders below and
 * pass what subscribe returns to addDisposable. The request and observe methods return the built chain and
 * leave handling it to the caller. In every load method, a null communityApi or gameApi means no
 * request is made and nothing reaches the holder, not even null.
 */
class CommunityVM : BaseViewModel() {
    /**
     * If userApi or the call is null, the emitter is never passed to AppRepository.subscribeWith,
     * so this block neither emits nor signals an error to it. The same holds for the three
     * methods below.
     */
    fun unfollowCommunity(communityId: String): Observable<BaseBean> {
        // Observable.create defers the block until something subscribes. subscribeOn(io) runs the
        // API lookup and subscribeWith off the main thread, and observeOn moves emissions back to
        // the main thread for the subscriber. Nothing is requested until the caller subscribes to
        // the returned Observable.
        return Observable.create<BaseBean> { emitter ->
            val api = repository.userApi
            if (api != null) {
                val followCall = api.cancelFollowCommunity(communityId)
                if (followCall != null) {
                    AppRepository.subscribeWith(followCall, emitter)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same shape as unfollowCommunity but goes through gameApi, so whether a request is made
     * depends on gameApi rather than userApi.
     */
    fun unfollowGame(gameId: String): Observable<BaseBean> {
        return Observable.create<BaseBean> { emitter ->
            val api = repository.gameApi
            if (api != null) {
                val unfollowCall = api.unfollowGame(gameId)
                if (unfollowCall != null) {
                    AppRepository.subscribeWith(unfollowCall, emitter)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Pairs with unfollowCommunity: both use userApi and take the same communityId, differing only
     * in the endpoint called.
     */
    fun followCommunity(communityId: String): Observable<BaseBean> {
        return Observable.create<BaseBean> { emitter ->
            val api = repository.userApi
            if (api != null) {
                val followCall = api.followCommunity(communityId)
                if (followCall != null) {
                    AppRepository.subscribeWith(followCall, emitter)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }
    /**
     * Counterpart of unfollowGame on gameApi, with the same threading and the same silence when
     * the API or call is null.
     */
    fun followGame(gameId: String): Observable<BaseBean> {
        return Observable.create<BaseBean> { emitter ->
            val api = repository.gameApi
            if (api != null) {
                val followCall = api.followGame(gameId)
                if (followCall != null) {
                    AppRepository.subscribeWith(followCall, emitter)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * These strings are sent as the type field by sendLikeEvent; recordShare sends forwardedType.
     */
    val likeType = "LIKE"
    val commentType = "COMMENT"
    val forwardedType = "FORWARDED"

    /**
     * The value returned by subscribe is dropped, hence the suppression. A success is ignored and a
     * failure only prints its stack trace, so callers get no feedback.
     */
    @SuppressLint("CheckResult")
    fun sendLikeEvent(type: String) {
        // Only subscribeOn(io) is applied, with no observeOn, so the empty success handler and the
        // printStackTrace handler run off the main thread. The Disposable is not handed to
        // addDisposable, unlike the one in recordShare.
        Observable.create<BaseBean> { emitter ->
            val body = JsonReqBuilder.create()
                .withParam("userId", AppUtils.getCurrentUid())
                .withParam("type", type)
                .build()
            // Operation records go through appConfigApi, not communityApi; a null appConfigApi or
            // a null call skips the request with no output at all.
            val api = repository.appConfigApi
            if (api != null) {
                val followCall = api.saveOperationRecord(body)
                if (followCall != null) {
                    AppRepository.subscribeWith(followCall, emitter)
                }
            }
        }.subscribeOn(Schedulers.io())
            .subscribe({
            }) { throwable -> throwable.printStackTrace() }
    }

    //广场
    var squareLiveData = MutableLiveData<List<CommunitySquareBeanItem>>()

    //广场分页数据
    var squareTypeLiveData = MutableLiveData<CommunitySquareTypeBeanItem>()

    //热门
    var hotLiveData = MutableLiveData<List<CommunityHotItemBean>>()

    //热门精选
    var hotFeatureLiveData = MutableLiveData<List<CommunityHotFeatureItem>>()

    //首页收藏的内容
    var homeCollectLiveData = MutableLiveData<List<CommunityHomeCollectBean>>()
    /**
     * Filled by loadListTop from getCommunityInfo and set to null on either kind of failure.
     */
    var listTopLiveData = MutableLiveData<CommunityListTopBean>()

    //评论列表
    var commentListLiveData = MutableLiveData<CommunityCommentListBean>()

    //动态列表
    var dynamicLiveData = MutableLiveData<CommunityDynamicBean>()
    var activityLiveData = MutableLiveData<CommunityActivityBean>()

    //自己发布的社区内容
    var userPublishLiveData = MutableLiveData<UserPublishCommunityBean>()

    //文章回复列表
    val replyListLiveData = MutableLiveData<CommunityReplyListBean>()
    /**
     * Written by both loadArticleBottom and loadArticleBottomDetail from different endpoints, so
     * if both run, the later response replaces the earlier one. Neither method sets it to null on
     * a thrown error, only on a response whose isSuccess is false.
     */
    val articleBottomLiveData = MutableLiveData<CommunityArticleBottomBean>()
    /**
     * Filled only by loadTopActivity; it holds null after a failed load.
     */
    val topActivityLiveData = MutableLiveData<List<CommunityCommunityTopActivityBean>>()
    /**
     * Written by loadArticlesByTag and loadArticleList. On a thrown error both only show a toast,
     * so the holder keeps its previous value and observers get no update.
     */
    val articleListLiveData = MutableLiveData<ArticleListBean>()

    /**
     * Sets the pattern for the load methods: when isSuccess is true the data is published. When it
     * is false the server msg is toasted and null is published. A thrown error toasts the
     * formatted error and also publishes null, so observers must treat null as a failed load.
     */
    fun loadSquare() {
        val api = repository.communityApi
        val call = api?.getHotSquare()
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    // setValue is usable here because observeOn has already moved delivery to the
                    // main thread.
                    squareLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    squareLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
                squareLiveData.setValue(null)
            }?.let { addDisposable(it) }
    }

    /**
     * typeId, page and pageSize go to the server; tagName is never sent and is only applied
     * locally to the returned items.
     */
    fun loadSquareType(typeId: Long, tagName: String, page: Int, pageSize: Int) {
        val api = repository.communityApi
        val call = api?.getSquareByType(typeId, page, pageSize)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    // Stamps the caller's tagName onto each returned item before publishing, so
                    // observers of squareTypeLiveData can read it per item. For tagName "Hot" and
                    // three items in content, all three end up with tagName "Hot"; an empty
                    // content list is published unchanged.
                    for (item in baseBean.data.content) {
                        item.tagName = tagName
                    }
                    squareTypeLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    squareTypeLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
                squareTypeLiveData.setValue(null)
            }?.let { addDisposable(it) }
    }

    /**
     * Same success and failure handling as loadSquare, using getHotConfig and hotLiveData.
     */
    fun loadHot() {
        val api = repository.communityApi
        val call = api?.getHotConfig()
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    hotLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    hotLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
                hotLiveData.setValue(null)
            }?.let { addDisposable(it) }
    }

    /**
     * id is passed straight to getCommunityInfo, and the response fills listTopLiveData.
     */
    fun loadListTop(id: String) {
        val api = repository.communityApi
        val call = api?.getCommunityInfo(id)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    listTopLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    listTopLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
                listTopLiveData.setValue(null)
            }?.let { addDisposable(it) }
    }

    /**
     * Fetches the pinned activities for the community id into topActivityLiveData, with null on
     * failure.
     */
    fun loadTopActivity(id: String) {
        val api = repository.communityApi
        val call = api?.getCommunityTopActivities(id)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    topActivityLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    topActivityLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
                topActivityLiveData.setValue(null)
            }?.let { addDisposable(it) }
    }

    /**
     * Returns null when communityApi is null. subscribe is not called here, so the caller decides how
     * results and errors are handled and must keep track of what it starts. The other request
     * methods below follow the same rule.
     */
    fun deleteArticle(id: String): Observable<NewBaseBean<Any>>? {
        val api = repository.communityApi
        val call = api?.deleteArticle(id)
        return call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Removes a reply on a moment; compare requestDeleteComment, which calls deleteArticleReply
     * for article replies.
     */
    fun deleteMomentReply(id: String): Observable<NewBaseBean<Any>>? {
        val api = repository.communityApi
        val call = api?.deleteMomentReply(id)
        return call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * deleteMoment, deleteVideo and deleteReview are the same endpoints that deleteUserPublish
     * selects by content type, here taking the id as a String.
     */
    fun deleteMoment(id: String): Observable<NewBaseBean<Any>>? {
        val api = repository.communityApi
        val call = api?.deleteMoment(id)
        return call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteVideo(id: String): Observable<NewBaseBean<Any>>? {
        val api = repository.communityApi
        val call = api?.deleteVideo(id)
        return call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteReview(id: String): Observable<NewBaseBean<Any>>? {
        val api = repository.communityApi
        val call = api?.deleteReview(id)
        return call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The arguments are reordered for the API, because getCollectList takes page first and then
     * type.
     */
    fun requestMyCollect(type: String, page: Int): Observable<NewBaseBean<CommunityMyCollectBean>>? {
        val api = repository.communityApi
        val call = api?.getCollectList(page, type)
        return call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Despite its name, this calls deleteArticleReply, so it targets replies on articles.
     */
    fun requestDeleteComment(id: String): Observable<NewBaseBean<Any>>? {
        val api = repository.communityApi
        val call = api?.deleteArticleReply(id)
        return call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Goes through newsApi, so a null newsApi rather than a null communityApi yields a null
     * return.
     */
    fun requestContentRecommendDetails(contentId: String, contentTypeId: String): Observable<NewBaseBean<ContentRecommendDetailsBean>>? {
        val api = repository.newsApi
        val call = api?.getContentRecommendInfo( contentId ,contentTypeId )
        return call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }




    /**
     * type may be null and is passed unchanged to getMomentList; the page goes into
     * dynamicLiveData.
     */
    fun loadDynamic(page: Int, pageSize: Int, type: String?) {
        val api = repository.communityApi
        val call = api?.getMomentList(page, pageSize, type)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    dynamicLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    dynamicLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
                dynamicLiveData.setValue(null)
            }?.let { addDisposable(it) }
    }

    /**
     * Uses getThemeContents on gameApi, yet writes commentListLiveData, the same holder that
     * loadCommentsByPage and loadCommentList fill.
     */
    fun loadCommentPage(id: String, page: Int) {
        val api = repository.gameApi
        val call = api?.getThemeContents(id, page)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    commentListLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    commentListLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
                commentListLiveData.setValue(null)
            }?.let { addDisposable(it) }
    }

    /**
     * getUserReviews fills userPublishLiveData, which updateUserPublish also writes; here the
     * holder is cleared before the error toast is shown.
     */
    fun loadUserPublish(id: String, page: Int) {
        val api = repository.communityApi
        val call = api?.getUserReviews(id, page)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    userPublishLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    userPublishLiveData.setValue(null)
                }
            }) { throwable ->
                userPublishLiveData.setValue(null)
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
            }?.let { addDisposable(it) }
    }

    /** Deletes one of the user's own creations through the delete endpoint of its content type. */
    fun deleteUserPublish(id: Long, type: Int): Observable<NewBaseBean<Any>> {
        val api = repository.communityApi
        // type is matched against the codes of ContentType: DYNAMIC goes to deleteMoment, ARTICLE
        // to deleteArticle, VIDEO to deleteVideo, and any other value, including an unknown code,
        // goes to deleteReview. For id 42 and the VIDEO code, the request is deleteVideo("42").
        val call = when (type) {
            ContentType.DYNAMIC.type -> api.deleteMoment(id.toString())
            ContentType.ARTICLE.type -> api.deleteArticle(id.toString())
            ContentType.VIDEO.type -> api.deleteVideo(id.toString())
            else -> api.deleteReview(id.toString())
        }
        // Unlike the other request methods, no safe calls are used here, so the return type is not
        // nullable.
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Queries getUserPublications with a type string, which loadUserPublish does not send, and
     * publishes into the same userPublishLiveData.
     */
    fun updateUserPublish(id: String, type: String, page: Int) {
        val api = repository.communityApi
        val call = api?.getUserPublications(id, type, page)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    userPublishLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    userPublishLiveData.setValue(null)
                }
            }) { throwable ->
                userPublishLiveData.setValue(null)
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
            }?.let { addDisposable(it) }
    }

    /**
     * Shares replyListLiveData with loadReplyPage; this one reads moment replies through
     * getMomentReplyInfo.
     */
    fun loadReplyList(id: String, type: Int, page: Int) {
        val api = repository.communityApi
        val call = api?.getMomentReplyInfo(id, type, page)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    replyListLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    replyListLiveData.setValue(null)
                }
            }) { throwable ->
                replyListLiveData.setValue(null)
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
            }
            ?.let { addDisposable(it) }
    }

    /**
     * Fetches further replies under a moment reply through getMoreMomentReplies; loadReplyReplies
     * below uses getMoreReplies instead.
     */
    fun requestReplyReplies(id: String, page: Int): Observable<NewBaseBean<CommunityReplyReplyListBean>>? {
        val api = repository.communityApi
        val call = api?.getMoreMomentReplies(id, page)
        return call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * On a thrown error it only shows a toast, and articleListLiveData is not reset.
     */
    fun loadArticlesByTag(id: String, page: Int) {
        val api = repository.communityApi
        val call = api?.getCommunityNews(id, page)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    articleListLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    articleListLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
            }
            ?.let { addDisposable(it) }
    }
    /**
     * The caller builds the RequestBody, and it is forwarded to addMomentReply unchanged.
     */
    fun addMomentReply(json: RequestBody): Observable<NewBaseBean<CommunityMoreReplyBean>>? {
        val api = repository.communityApi
        val call = api?.addMomentReply(json)
        return call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Though named load, it returns the chain like the request methods and writes no holder.
     */
    fun loadReplyReplies(id: String, page: Int): Observable<NewBaseBean<CommunityReplyReplyListBean>>? {
        val api = repository.communityApi
        val call = api?.getMoreReplies(id, page)
        return call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same handling as loadReplyList but reads from getReplyInfo; both publish into
     * replyListLiveData.
     */
    fun loadReplyPage(id: String, type: Int, page: Int) {
        val api = repository.communityApi
        val call = api?.getReplyInfo(id, type, page)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    replyListLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    replyListLiveData.setValue(null)
                }
            }) { throwable ->
                replyListLiveData.setValue(null)
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
            }?.let { addDisposable(it) }
    }

    /**
     * Reads getCommunityArticles into articleListLiveData; a thrown error leaves the holder
     * unchanged, as in loadArticlesByTag.
     */
    fun loadArticleList(id: String, page: Int) {
        val api = repository.communityApi
        val call = api?.getCommunityArticles(id, page)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    articleListLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    articleListLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
            }
            ?.let { addDisposable(it) }
    }

    /**
     * The getMomentDetail result goes into articleBottomLiveData.
     */
    fun loadArticleBottom(id: String) {
        val api = repository.communityApi
        val call = api?.getMomentDetail(id)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    articleBottomLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    articleBottomLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
            }
            ?.let { addDisposable(it) }
    }

    /**
     * The getArticleMetrics result shares articleBottomLiveData with loadArticleBottom.
     */
    fun loadArticleBottomDetail(id: String) {
        val api = repository.communityApi
        val call = api?.getArticleMetrics(id)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    articleBottomLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    articleBottomLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
            }
            ?.let { addDisposable(it) }
    }

    /**
     * Reads getLatestComments into commentListLiveData. sort may be null and is passed through
     * unchanged.
     */
    fun loadCommentsByPage(id: String, page: Int, sort: String?) {
        val api = repository.communityApi
        val call = api?.getLatestComments(id, page, sort)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    commentListLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    commentListLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
                commentListLiveData.setValue(null)
            }
            ?.let { addDisposable(it) }
    }

    /**
     * getHottestComments also takes pageSize; it uses the same holder and the same null-on-failure
     * handling as loadCommentsByPage.
     */
    fun loadCommentList(id: String, page: Int, pageSize: Int, sort: String?) {
        val api = repository.communityApi
        val call = api?.getHottestComments(id, page, pageSize, sort)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseBean ->
                if (baseBean.isSuccess) {
                    commentListLiveData.setValue(baseBean.data)
                } else {
                    ToastUtils2.showDefaultToast(baseBean.msg)
                    commentListLiveData.setValue(null)
                }
            }) { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.formatError(throwable))
                commentListLiveData.setValue(null)
            }
            ?.let { addDisposable(it) }
    }



    /**
     * Article counterpart of addMomentReply, sending the caller's RequestBody to addArticleReply.
     */
    fun addArticleReply(json: RequestBody): Observable<NewBaseBean<CommunityMoreReplyBean>>? {
        val api = repository.communityApi
        val call = api?.addArticleReply(json)
        return call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both handlers passed to subscribe are empty, so a failed recordShare goes unnoticed.
     */
    fun recordShare(json: RequestBody) {
        val api = repository.communityApi
        val call = api?.recordShare(json)
        call?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
            }) {
            }
            ?.let { addDisposable(it) }
        // Runs right after the share request is started, not after it completes. It also runs when
        // communityApi is null, so the FORWARDED record is attempted whether or not the share went
        // through.
        sendLikeEvent(forwardedType)
    }
    /**
     * A cold Flow: the request runs again each time the Flow is collected.
     */
    fun getGameTabConfig(tabId: Long, type: Int): Flow<Resource<GameTabConfigBean>> =
        flow {
            // The API comes from MainApi.holder.get() instead of repository, and getRelatedGameTab
            // runs inside the flow builder.
            val result = MainApi.holder.get().getRelatedGameTab(tabId, type)
            emit(ResourceHelper.success(result))
        }.catch {
            // catch turns any exception from upstream into an error Resource, so collectors
            // receive a value instead of an exception. It does not cover exceptions thrown by the
            // collector itself.
            emit(ResourceHelper.error(it))
        }.flowOn(Dispatchers.IO)

}
