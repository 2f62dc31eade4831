/*
 * Fetches game, review, reply, ranking and sales data through the repository's gameApi (and
 * communityApi for deleting a review) with RxJava, running each request on the io scheduler and
 * delivering it on the Android main thread. Load methods subscribe themselves, register the
 * subscription with addDisposable and publish into LiveData fields. Some unwrap data only when
 * isSuccess holds, while others post the whole NewBaseBean so observers check success themselves.
 * A thrown error, and in the unwrapping style a non-success response too, sets the field to null,
 * so observers must treat null as failure. Methods that return an Observable leave subscribing and
 * disposal to the caller, and yield null when the API object is null.
 */
package com.evsazo.game.ui.fragment.game.vm

import androidx.lifecycle.MutableLiveData

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.community.CommunityReplyReplyListBean
import com.evsazo.game.api.beans.game.GameBottomFromTypeBean
import com.evsazo.game.api.beans.game.GameCommunityCommentBean
import com.evsazo.game.api.beans.game.GameConfigInfo
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.api.beans.game.GameDeveloperBean
import com.evsazo.game.api.beans.game.GameLabelListBean
import com.evsazo.game.api.beans.game.GameMonthDataBean
import com.evsazo.game.api.beans.game.GameSellMonthBean
import com.evsazo.game.api.beans.game.GameSyListBean
import com.evsazo.game.api.beans.game.GameSyTypeBean
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.game.HomeGameRecommendBean
import com.evsazo.game.api.beans.game.UserCollectGameBean
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.my.MyCreationDetailsBean
import com.evsazo.game.api.beans.splash.HomeHotGameType
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.utils.AppUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observable

import com.hjq.toast.Toaster

import event.MutableEvent

import io.reactivex.rxjava3.schedulers.Schedulers

import resource.Resource

import okhttp3.RequestBody

/**
 * 游戏相关的ViewModel
 */
class GameVM : BaseViewModel() {

    val configList = MutableLiveData<List<GameConfigInfo>>()
    /**
     * Set by loadDeveloper to the unwrapped data on success, or to null after a rejected response
     * or an error.
     */
    val developerLiveData = MutableLiveData<GameDeveloperBean>()
    /**
     * Written only by loadBottomFromTypeList; holds the list from the last request that completed,
     * or null when that request failed.
     */
    val bottomFromTypeList = MutableLiveData<List<GameBottomFromTypeBean>>()
    /**
     * Written by loadGameTypeConfig from getGameConfigInfo; null after a rejected response or an
     * error.
     */
    val gameTypeConfig = MutableLiveData<GameTypeConfigInfo>()

    // 游戏详情相关
    val gameDetail = MutableLiveData<GameDetailNewBean>()
    val gameDetailsExtensions = MutableLiveData<GameDetailNewBean.GameDetailsExtensions>()

    // 评论相关
    val gameCommentLiveData = MutableLiveData<GameCommunityCommentBean>()
    /**
     * Written by loadReplyList, where each page replaces the previous value, so observers that
     * need every page must accumulate them themselves.
     */
    val replyListLiveData = MutableLiveData<CommunityReplyListBean>()

    // 创作详情
    val creationDetailLiveData = MutableLiveData<MyCreationDetailsBean>()

    // 收藏游戏
    val userCollectLiveData = MutableLiveData<UserCollectGameBean>()

    /**
     * Written by loadGameRank; like replyListLiveData, each page replaces the last and a failure
     * leaves null.
     */
    val gameRankLiveData = MutableLiveData<GameTypeConfigInfo.GameRank>()
    /**
     * Same type as gameTypeConfig but filled by loadGameTypeConfigAlt from getReviewWall, so the
     * two fields carry results of different requests.
     */
    val gameTypeConfigAlt = MutableLiveData<GameTypeConfigInfo>()

    // 评论事件流
    var commentFlow = MutableEvent<Resource<GameCommunityCommentBean>>()

    // 游戏推荐列表
    var homeRecommendLiveData = MutableLiveData<NewBaseBean<HomeGameRecommendBean>>()
    /**
     * The NewBaseBean-typed fields from here down receive the raw response, including ones whose
     * isSuccess is false; only a thrown error sets them to null, so observers must check both null
     * and the success flag.
     */
    var sellMonthLiveData = MutableLiveData<NewBaseBean<MutableList<GameSellMonthBean>>>()
    var monthDataLiveData = MutableLiveData<NewBaseBean<MutableList<GameMonthDataBean>>>()
    var gameInfoLiveData = MutableLiveData<NewBaseBean<GameTypeConfigInfo.GameInfo>>()
    var gameInfoAltLiveData = MutableLiveData<NewBaseBean<GameTypeConfigInfo.GameInfo>>()
    var bottomFromTypeLiveData = MutableLiveData<NewBaseBean<GameBottomFromTypeBean>>()
    var labelListLiveData = MutableLiveData<NewBaseBean<GameLabelListBean>>()
    var wrapperGameTypeLiveData = MutableLiveData<NewBaseBean<MutableList<WrapperGameTypeBean>>>()
    var syTypeListLiveData = MutableLiveData<NewBaseBean<MutableList<GameSyTypeBean>>>()
    var syListLiveData = MutableLiveData<NewBaseBean<GameSyListBean>>()


    /**
     * 获取更多回复
     */
    fun fetchReplyReplies(replyId: String, page: Int): Observable<NewBaseBean<CommunityReplyReplyListBean>>? {
        // Handed back unsubscribed, so the caller subscribes and owns disposal because nothing
        // here calls addDisposable; the result is null when gameApi is null, so callers need a
        // safe call.
        return repository.gameApi?.getMoreReplies(replyId, page)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 加载创作详情
     */
    fun loadCreationDetail(reviewId: String) {
        // If gameApi is null the whole chain is skipped: no request, no LiveData change and no
        // toast, so an observer waiting on creationDetailLiveData is never notified.
        repository.gameApi?.getReviewInfo(reviewId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (it.isSuccess) {
                    // LiveData.setValue throws when called off the main thread; the
                    // observeOn(AndroidSchedulers.mainThread()) above is what makes this call
                    // legal, for the success and the error callback alike.
                    creationDetailLiveData.setValue(it.data)
                } else {
                    // A response the server rejected shows its msg, and the field is still cleared
                    // so the screen does not keep stale details.
                    Toaster.show(it.msg)
                    creationDetailLiveData.setValue(null)
                }
            }) {
                creationDetailLiveData.setValue(null)
                // AppUtils.formatError turns the throwable into the text Toaster shows; setValue
                // notifies observers synchronously, so they react to the null before the toast is
                // requested.
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 获取可发售的月份
     */
    fun loadSellMonthList() {
        // The wrapped month list is posted unchanged; an empty list inside a response stays
        // distinct from the null posted on error.
        repository.gameApi?.getPublicationMonths()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                sellMonthLiveData.setValue(it)
            }) {
                sellMonthLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 获取发售游戏列表
     */
    fun loadMonthData(publishYearMonth: String?, id: Int?, operateType: Int?, limitYearMonth: Boolean = true) {
        // The nullable arguments are forwarded unchanged, and limitYearMonth defaults to true, so
        // callers that omit it send true.
        repository.gameApi?.getPublicationList(publishYearMonth, id, operateType, limitYearMonth)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                monthDataLiveData.setValue(it)
            }) {
                // Each call starts an independent request without cancelling earlier ones, so when
                // several are in flight the one finishing last decides the posted value, whatever
                // order they were issued in.
                monthDataLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 获取游戏类型配置信息
     */
    fun loadGameTypeConfig() {
        repository.gameApi?.getGameConfigInfo()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (it.isSuccess) {
                    gameTypeConfig.setValue(it.data)
                } else {
                    gameTypeConfig.setValue(null)
                    Toaster.show(it.msg)
                }
            }) {
                gameTypeConfig.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * Loads getReviewWall into gameTypeConfigAlt with the same success check as
     * loadGameTypeConfig, so both can run without overwriting each other's field.
     */
    fun loadGameTypeConfigAlt() {
        repository.gameApi?.getReviewWall()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (it.isSuccess) {
                    gameTypeConfigAlt.setValue(it.data)
                } else {
                    gameTypeConfigAlt.setValue(null)
                    Toaster.show(it.msg)
                }
            }) {
                gameTypeConfigAlt.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    fun loadHomeRecommend(page: Int) {
        // Page size is fixed at 20 and page is passed through as given, so which number is the
        // first page is decided by the server.
        repository.gameApi?.getChosenRecommendList(page, 20)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                homeRecommendLiveData.setValue(it)
            }) {
                // On error the field becomes null instead of keeping the previous page, so a list
                // already showing data receives a null.
                homeRecommendLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }


    /**
     * 获取热卖游戏类型
     */
    fun fetchHotGameType(): Observable<NewBaseBean<HomeHotGameType>>? {
        // Returned unsubscribed like the other Observable-returning methods; the caller decides
        // when to subscribe and must dispose it.
        return repository.gameApi?.getHotSellModelConfig()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 游戏基础信息
     */
    fun loadGameInfo() {
        // Posts the whole getFirstBuyDiscount wrapper into gameInfoLiveData; loadGameInfoAlt fills
        // a separate field of the same type from getFlashSale, so the two are observed
        // independently.
        repository.gameApi?.getFirstBuyDiscount()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                gameInfoLiveData.setValue(it)
            }) {
                gameInfoLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 获取用户的游戏包含的游戏类型
     */
    fun fetchWrapperGameTypes(id: Int) {
        // id goes to getCurrentPlayerRank, and the wrapped list is posted as received to
        // wrapperGameTypeLiveData.
        repository.gameApi?.getCurrentPlayerRank(id)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                wrapperGameTypeLiveData.setValue(it)
            }) {
                wrapperGameTypeLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 游戏基础信息
     */
    fun loadGameInfoAlt() {
        repository.gameApi?.getFlashSale()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                gameInfoAltLiveData.setValue(it)
            }) {
                gameInfoAltLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 获取相似游戏
     */
    fun loadSimilarGames(gameId: Int): Observable<NewBaseBean<List<WrapperGameTypeBean>>>? {
        // Returns the similar-games request for gameId unsubscribed, or null when gameApi is null.
        return repository.gameApi?.getSimilarGames(gameId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 热卖游戏列表
     */
    fun fetchUserCollects(type: Int?, filtration: Int?, sort: Int?, page: Int): Observable<NewBaseBean<UserCollectGameBean>>? {
        // Calls getHotSellList with the filters as given; null type, filtration or sort are
        // forwarded as null rather than replaced by defaults.
        return repository.gameApi?.getHotSellList(type, filtration, sort, page)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Posts the raw getLabelGames response for sort, page and tag to syListLiveData, so every page
     * replaces the previous one.
     */
    fun loadSyList(sort: Int, page: Int, tag: Int) {
        repository.gameApi?.getLabelGames(sort, page, tag)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                syListLiveData.setValue(it)
            }) {
                syListLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 获取收藏
     */
    fun loadUserCollect(uid: String, page: Int) {
        // Page size is fixed at 10; loadUserCollectByGame writes the same userCollectLiveData from
        // getGameExtension, so whichever request completes last decides what observers see.
        repository.gameApi?.getFollowedGames(uid, page, 10)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (it.isSuccess) {
                    userCollectLiveData.setValue(it.data)
                } else {
                    Toaster.show(it.msg)
                    userCollectLiveData.setValue(null)
                }
            }) {
                userCollectLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 发表评论
     */
    fun submitJsonForMap(json: RequestBody): Observable<NewBaseBean<Map<String, String>>>? {
        // The caller builds the JSON RequestBody; it is sent to addReview and the reply data is
        // typed as a string-to-string map.
        return repository.gameApi?.addReview(json)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 点赞评论
     */
    fun submitJsonForBase(json: RequestBody): Observable<BaseBean>? {
        // Sends the body to operateReview, while submitJsonForResult sends to likeReply; both
        // return a plain BaseBean with no data payload.
        return repository.gameApi?.operateReview(json)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 修改评论
     */
    fun submitJsonForStringMap(json: RequestBody): Observable<NewBaseBean<Map<String, String>>>? {
        // Sends the body to updateReview and returns the same map-typed response shape as
        // submitJsonForMap.
        return repository.gameApi?.updateReview(json)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 点赞评论
     */
    fun submitJsonForResult(json: RequestBody): Observable<BaseBean>? {
        return repository.gameApi?.likeReply(json)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取更多回复
     */
    fun fetchMoreReplies(json: RequestBody): Observable<NewBaseBean<CommunityMoreReplyBean>>? {
        // Sends the body to addReply and returns the result typed as CommunityMoreReplyBean.
        return repository.gameApi?.addReply(json)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 删除回复
     */
    fun deleteReply(replyId: String): Observable<BaseBean>? {
        // Returns the deleteReply request for replyId unsubscribed; the caller handles success and
        // error.
        return repository.gameApi?.deleteReply(replyId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * 删除创作
     */
    fun removeCommunityItem(id: String): Observable<NewBaseBean<Any>>? {
        // Goes through communityApi instead of gameApi, so it returns null when communityApi is
        // null even if gameApi is present.
        return repository.communityApi?.deleteReview(id)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Posts the raw getFlashSaleDetail response for id to bottomFromTypeLiveData, a different
     * field from the bottomFromTypeList that loadBottomFromTypeList fills.
     */
    fun loadBottomFromType(id: Int) {
        repository.gameApi?.getFlashSaleDetail(id)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                bottomFromTypeLiveData.setValue(it)
            }) {
                bottomFromTypeLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * Unwraps getDeveloper data into developerLiveData on success; otherwise clears the field and
     * toasts the server's msg.
     */
    fun loadDeveloper(id: Int) {
        repository.gameApi?.getDeveloper(id)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (it.isSuccess) {
                    developerLiveData.setValue(it.data)
                } else {
                    developerLiveData.setValue(null)
                    Toaster.show(it.msg)
                }
            }) {
                developerLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 获取用户收藏
     */
    fun loadUserCollectByGame(gameId: String, page: Int) {
        // Shares userCollectLiveData with loadUserCollect, so observers cannot tell which of the
        // two requests produced the current value.
        repository.gameApi?.getGameExtension(gameId, page)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                if (response.isSuccess) {
                    userCollectLiveData.setValue(response.data)
                } else {
                    userCollectLiveData.setValue(null)
                    Toaster.show(response.msg)
                }
            }) { error ->
                userCollectLiveData.setValue(null)
                // The stack trace goes to the log in addition to the toast, which shows only the
                // formatted message.
                error.printStackTrace()
                AppUtils.formatError(error).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 获取收藏游戏底部信息列表
     */
    fun loadBottomFromTypeList(page: Int, categoryId: Int) {
        // page and categoryId are forwarded to getGameConfigList, and the unwrapped list goes to
        // bottomFromTypeList.
        repository.gameApi?.getGameConfigList(page, categoryId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                if (response.isSuccess) {
                    bottomFromTypeList.setValue(response.data)
                } else {
                    bottomFromTypeList.setValue(null)
                    Toaster.show(response.msg)
                }
            }) { error ->
                bottomFromTypeList.setValue(null)
                AppUtils.formatError(error).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 二级标签页
     */
    fun loadSyTypes(sourceId: String, sort: Int) {
        // Posts the raw getLabelMobileTabs response for sourceId and sort, including rejected
        // responses, to syTypeListLiveData.
        repository.gameApi?.getLabelMobileTabs(sourceId, sort)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                syTypeListLiveData.setValue(it)
            }) {
                syTypeListLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 标签对应的游戏
     */
    fun loadLabelList(id: Long, page: Int, sort: String?) {
        // The label id is a Long here and sort is a nullable String forwarded unchanged to
        // getLabelGameList.
        repository.gameApi?.getLabelGameList(id, page, sort)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                labelListLiveData.setValue(it)
            }) {
                labelListLiveData.setValue(null)
                AppUtils.formatError(it).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 游戏排行榜
     */
    fun loadGameRank(page: Int) {
        // Unwraps each ranking page into gameRankLiveData; a rejected page toasts msg and then
        // clears the field.
        repository.gameApi?.getRankList(page)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                if (response.isSuccess) {
                    gameRankLiveData.setValue(response.data)
                } else {
                    Toaster.show(response.msg)
                    gameRankLiveData.setValue(null)
                }
            }) { error ->
                gameRankLiveData.setValue(null)
                AppUtils.formatError(error).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 对应游戏的全部评论
     */
    fun loadGameComments(gameId: String, page: Int, type: Int) {
        repository.gameApi?.getGameCommunityComments(gameId, page, type)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                if (response.isSuccess) {
                    gameCommentLiveData.setValue(response.data)
                } else {
                    // Unlike the other unwrapping loaders, a rejected response here clears the
                    // field without a toast, so only the observer can tell the user why nothing
                    // loaded.
                    gameCommentLiveData.setValue(null)
                }
            }) { error ->
                gameCommentLiveData.setValue(null)
                // Errors are printed to the log and also toasted, the same as in
                // loadUserCollectByGame.
                error.printStackTrace()
                AppUtils.formatError(error).let(Toaster::show)
            }?.addDisposable()
    }

    /**
     * 评论的全部回复
     */
    fun loadReplyList(reviewId: String, page: Int, moreType: Int) {
        // reviewId, page and moreType are forwarded unchanged to getReplyList.
        repository.gameApi?.getReplyList(reviewId, page, moreType)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                if (response.isSuccess) {
                    replyListLiveData.setValue(response.data)
                } else {
                    // The server's msg is shown before the field is cleared, the same order as in
                    // loadUserCollect.
                    Toaster.show(response.msg)
                    replyListLiveData.setValue(null)
                }
            }) { error ->
                replyListLiveData.setValue(null)
                AppUtils.formatError(error).let(Toaster::show)
            }?.addDisposable()
    }

}
