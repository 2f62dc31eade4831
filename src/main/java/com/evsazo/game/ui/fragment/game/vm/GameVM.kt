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

import ig.b_2

import app.reactive.h_2

import ua.ToastUtils2

import ud.MutableEvent

import ug.a_2

import yd.Resource

import okhttp3.RequestBody

/**
 * 游戏相关的ViewModel
 */
class GameVM : BaseViewModel() {

    val configList = MutableLiveData<List<GameConfigInfo>>()
    val developerLiveData = MutableLiveData<GameDeveloperBean>()
    val bottomFromTypeList = MutableLiveData<List<GameBottomFromTypeBean>>()
    val gameTypeConfig = MutableLiveData<GameTypeConfigInfo>()

    // 游戏详情相关
    val gameDetail = MutableLiveData<GameDetailNewBean>()
    val gameDetailsExtensions = MutableLiveData<GameDetailNewBean.GameDetailsExtensions>()

    // 评论相关
    val gameCommentLiveData = MutableLiveData<GameCommunityCommentBean>()
    /**
     * Filled by loadReplyList. fetchReplyReplies returns its stream instead and never writes here.
     */
    val replyListLiveData = MutableLiveData<CommunityReplyListBean>()

    // 创作详情
    val creationDetailLiveData = MutableLiveData<MyCreationDetailsBean>()

    // 收藏游戏
    val userCollectLiveData = MutableLiveData<UserCollectGameBean>()

    /**
     * Typed as GameTypeConfigInfo.GameRank and filled only by loadGameRank.
     */
    val gameRankLiveData = MutableLiveData<GameTypeConfigInfo.GameRank>()
    val gameTypeConfigAlt = MutableLiveData<GameTypeConfigInfo>()

    // 评论事件流
    var commentFlow = MutableEvent<Resource<GameCommunityCommentBean>>()

    // 游戏推荐列表
    var homeRecommendLiveData = MutableLiveData<NewBaseBean<HomeGameRecommendBean>>()
    /**
     * These fields hold the whole envelope, not just data. Their handlers never check isSuccess,
     * so observers must; null here means the request itself failed.
     */
    var sellMonthLiveData = MutableLiveData<NewBaseBean<List<GameSellMonthBean>>>()
    var monthDataLiveData = MutableLiveData<NewBaseBean<List<GameMonthDataBean>>>()
    var gameInfoLiveData = MutableLiveData<NewBaseBean<GameTypeConfigInfo.GameInfo>>()
    var gameInfoAltLiveData = MutableLiveData<NewBaseBean<GameTypeConfigInfo.GameInfo>>()
    var bottomFromTypeLiveData = MutableLiveData<NewBaseBean<GameBottomFromTypeBean>>()
    var labelListLiveData = MutableLiveData<NewBaseBean<GameLabelListBean>>()
    var wrapperGameTypeLiveData = MutableLiveData<NewBaseBean<List<WrapperGameTypeBean>>>()
    var syTypeListLiveData = MutableLiveData<NewBaseBean<List<GameSyTypeBean>>>()
    var syListLiveData = MutableLiveData<NewBaseBean<GameSyListBean>>()


    /**
     * 获取更多回复
     */
    fun fetchReplyReplies(replyId: String, page: Int): h_2<NewBaseBean<CommunityReplyReplyListBean>>? {
        // Returns null without any request when gameApi is null. Nothing is posted to a LiveData;
        // the caller subscribes to the returned stream and handles its result.
        return repository.gameApi?.getMoreReplies(replyId, page)
            ?.J(a_2.b())
            ?.z(b_2.e())
    }

    /**
     * 加载创作详情
     */
    fun loadCreationDetail(reviewId: String) {
        // When gameApi is null no request is made and creationDetailLiveData is left as it was, so
        // observers get no callback at all rather than a null.
        repository.gameApi?.getReviewInfo(reviewId)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                // A response that is not successful reaches observers as null after its msg is
                // toasted, the same as a transport error, so null means no data for either cause.
                if (it.isSuccess) {
                    creationDetailLiveData.n(it.data)
                } else {
                    ToastUtils2.show(it.msg)
                    creationDetailLiveData.n(null)
                }
            }) {
                creationDetailLiveData.n(null)
                // formatError turns the exception into the text shown to the user. The LiveData is
                // cleared before the toast, so observers never keep an earlier value after an
                // error.
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 获取可发售的月份
     */
    fun loadSellMonthList() {
        repository.gameApi?.getPublicationMonths()
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                // Posted even when it.isSuccess is false; observers decide what an unsuccessful
                // envelope means.
                sellMonthLiveData.n(it)
            }) {
                sellMonthLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 获取发售游戏列表
     */
    fun loadMonthData(publishYearMonth: String?, id: Int?, operateType: Int?, limitYearMonth: Boolean = true) {
        // The nullable arguments are passed on as given, and limitYearMonth defaults to true.
        repository.gameApi?.getPublicationList(publishYearMonth, id, operateType, limitYearMonth)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                monthDataLiveData.n(it)
            }) {
                monthDataLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 获取游戏类型配置信息
     */
    fun loadGameTypeConfig() {
        repository.gameApi?.getGameConfigInfo()
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                if (it.isSuccess) {
                    // Only data is kept. An unsuccessful response posts null and shows msg, so a
                    // stale config is never left behind after a failed reload.
                    gameTypeConfig.n(it.data)
                } else {
                    gameTypeConfig.n(null)
                    ToastUtils2.show(it.msg)
                }
            }) {
                gameTypeConfig.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * This loads getReviewWall. It writes gameTypeConfigAlt, a field kept apart from
     * gameTypeConfig so the two loads never overwrite each other.
     */
    fun loadGameTypeConfigAlt() {
        repository.gameApi?.getReviewWall()
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                if (it.isSuccess) {
                    gameTypeConfigAlt.n(it.data)
                } else {
                    gameTypeConfigAlt.n(null)
                    ToastUtils2.show(it.msg)
                }
            }) {
                gameTypeConfigAlt.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    fun loadHomeRecommend(page: Int) {
        // Page size is fixed at 20; callers pass only the page index.
        repository.gameApi?.getChosenRecommendList(page, 20)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                homeRecommendLiveData.n(it)
            }) {
                homeRecommendLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }


    /**
     * 获取热卖游戏类型
     */
    fun fetchHotGameType(): h_2<NewBaseBean<HomeHotGameType>>? {
        return repository.gameApi?.getHotSellModelConfig()
            ?.J(a_2.b())
            ?.z(b_2.e())
    }

    /**
     * 游戏基础信息
     */
    fun loadGameInfo() {
        // Results go to gameInfoAltLiveData, while loadGameInfoAlt fills gameInfoLiveData, so
        // observers of each field get the other method's data.
        repository.gameApi?.getFirstBuyDiscount()
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                gameInfoAltLiveData.n(it)
            }) {
                gameInfoAltLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 获取用户的游戏包含的游戏类型
     */
    fun fetchWrapperGameTypes(id: Int) {
        repository.gameApi?.getCurrentPlayerRank(id)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                wrapperGameTypeLiveData.n(it)
            }) {
                wrapperGameTypeLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 游戏基础信息
     */
    fun loadGameInfoAlt() {
        // Writes gameInfoLiveData; loadGameInfo is the one that fills gameInfoAltLiveData.
        repository.gameApi?.getFlashSale()
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                gameInfoLiveData.n(it)
            }) {
                gameInfoLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 获取相似游戏
     */
    fun loadSimilarGames(gameId: Int): h_2<NewBaseBean<List<WrapperGameTypeBean>>>? {
        return repository.gameApi?.getSimilarGames(gameId)
            ?.J(a_2.b())
            ?.z(b_2.e())
    }

    /**
     * 热卖游戏列表
     */
    fun fetchUserCollects(type: Int?, filtration: Int?, sort: Int?, page: Int): h_2<NewBaseBean<UserCollectGameBean>>? {
        // Calls getHotSellList, and the result type is UserCollectGameBean, the same bean
        // loadUserCollect publishes.
        return repository.gameApi?.getHotSellList(type, filtration, sort, page)
            ?.J(a_2.b())
            ?.z(b_2.e())
    }

    fun loadSyList(sort: Int, page: Int, tag: Int) {
        repository.gameApi?.getLabelGames(sort, page, tag)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                syListLiveData.n(it)
            }) {
                syListLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 获取收藏
     */
    fun loadUserCollect(uid: String, page: Int) {
        // Page size is fixed at 10. loadUserCollectByGame writes the same userCollectLiveData, so
        // an observer cannot tell which call a value came from, and whichever finishes last wins.
        repository.gameApi?.getFollowedGames(uid, page, 10)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                if (it.isSuccess) {
                    userCollectLiveData.n(it.data)
                } else {
                    ToastUtils2.show(it.msg)
                    userCollectLiveData.n(null)
                }
            }) {
                userCollectLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 发表评论
     */
    fun submitJsonForMap(json: RequestBody): h_2<NewBaseBean<Map<String, String>>>? {
        // Posts to addReview. Like the other submit methods it touches no LiveData and returns
        // null when gameApi is null.
        return repository.gameApi?.addReview(json)
            ?.J(a_2.b())
            ?.z(b_2.e())
    }

    /**
     * 点赞评论
     */
    fun submitJsonForBase(json: RequestBody): h_2<BaseBean>? {
        // Calls operateReview; submitJsonForResult calls likeReply instead.
        return repository.gameApi?.operateReview(json)
            ?.J(a_2.b())
            ?.z(b_2.e())
    }

    /**
     * 修改评论
     */
    fun submitJsonForStringMap(json: RequestBody): h_2<NewBaseBean<Map<String, String>>>? {
        // Posts to updateReview with the caller's body, returning the same result type as
        // submitJsonForMap.
        return repository.gameApi?.updateReview(json)
            ?.J(a_2.b())
            ?.z(b_2.e())
    }

    /**
     * 点赞评论
     */
    fun submitJsonForResult(json: RequestBody): h_2<BaseBean>? {
        // Calls likeReply, whereas submitJsonForBase calls operateReview.
        return repository.gameApi?.likeReply(json)
            ?.J(a_2.b())
            ?.z(b_2.e())
    }

    /**
     * 获取更多回复
     */
    fun fetchMoreReplies(json: RequestBody): h_2<NewBaseBean<CommunityMoreReplyBean>>? {
        // This posts a reply via addReply and yields the CommunityMoreReplyBean from it.
        return repository.gameApi?.addReply(json)
            ?.J(a_2.b())
            ?.z(b_2.e())
    }

    /**
     * 删除回复
     */
    fun deleteReply(replyId: String): h_2<BaseBean>? {
        return repository.gameApi?.deleteReply(replyId)
            ?.J(a_2.b())
            ?.z(b_2.e())

    }

    /**
     * 删除创作
     */
    fun removeCommunityItem(id: String): h_2<NewBaseBean<Any>>? {
        // Uses communityApi rather than gameApi, so this returns null when communityApi alone is
        // null.
        return repository.communityApi?.deleteReview(id)?.J(a_2.b())
            ?.z(b_2.e())
    }

    fun loadBottomFromType(id: Int) {
        repository.gameApi?.getFlashSaleDetail(id)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                bottomFromTypeLiveData.n(it)
            }) {
                bottomFromTypeLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    fun loadDeveloper(id: Int) {
        repository.gameApi?.getDeveloper(id)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                if (it.isSuccess) {
                    developerLiveData.n(it.data)
                } else {
                    developerLiveData.n(null)
                    ToastUtils2.show(it.msg)
                }
            }) {
                developerLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 获取用户收藏
     */
    fun loadUserCollectByGame(gameId: String, page: Int) {
        // Calls getGameExtension, yet the data lands in userCollectLiveData, shared with
        // loadUserCollect.
        repository.gameApi?.getGameExtension(gameId, page)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({ response ->
                if (response.isSuccess) {
                    userCollectLiveData.n(response.data)
                } else {
                    userCollectLiveData.n(null)
                    ToastUtils2.show(response.msg)
                }
            }) { error ->
                userCollectLiveData.n(null)
                error.printStackTrace()
                AppUtils.formatError(error).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 获取收藏游戏底部信息列表
     */
    fun loadBottomFromTypeList(page: Int, categoryId: Int) {
        repository.gameApi?.getGameConfigList(page, categoryId)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({ response ->
                if (response.isSuccess) {
                    bottomFromTypeList.n(response.data)
                } else {
                    bottomFromTypeList.n(null)
                    ToastUtils2.show(response.msg)
                }
            }) { error ->
                bottomFromTypeList.n(null)
                AppUtils.formatError(error).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 二级标签页
     */
    fun loadSyTypes(sourceId: String, sort: Int) {
        repository.gameApi?.getLabelMobileTabs(sourceId, sort)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                syTypeListLiveData.n(it)
            }) {
                syTypeListLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 标签对应的游戏
     */
    fun loadLabelList(id: Long, page: Int, sort: String?) {
        repository.gameApi?.getLabelGameList(id, page, sort)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({
                labelListLiveData.n(it)
            }) {
                labelListLiveData.n(null)
                AppUtils.formatError(it).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 游戏排行榜
     */
    fun loadGameRank(page: Int) {
        repository.gameApi?.getRankList(page)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({ response ->
                if (response.isSuccess) {
                    gameRankLiveData.n(response.data)
                } else {
                    ToastUtils2.show(response.msg)
                    gameRankLiveData.n(null)
                }
            }) { error ->
                gameRankLiveData.n(null)
                AppUtils.formatError(error).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 对应游戏的全部评论
     */
    fun loadGameComments(gameId: String, page: Int, type: Int) {
        repository.gameApi?.getGameCommunityComments(gameId, page, type)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({ response ->
                if (response.isSuccess) {
                    gameCommentLiveData.n(response.data)
                } else {
                    // Unlike the other handlers, an unsuccessful response shows no toast here;
                    // only null is posted.
                    gameCommentLiveData.n(null)
                }
            }) { error ->
                gameCommentLiveData.n(null)
                // The stack trace is printed only here and in loadUserCollectByGame, on top of the
                // toast.
                error.printStackTrace()
                AppUtils.formatError(error).let(ToastUtils2::show)
            }?.addDisposable()
    }

    /**
     * 评论的全部回复
     */
    fun loadReplyList(reviewId: String, page: Int, moreType: Int) {
        repository.gameApi?.getReplyList(reviewId, page, moreType)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({ response ->
                if (response.isSuccess) {
                    replyListLiveData.n(response.data)
                } else {
                    ToastUtils2.show(response.msg)
                    replyListLiveData.n(null)
                }
            }) { error ->
                replyListLiveData.n(null)
                AppUtils.formatError(error).let(ToastUtils2::show)
            }?.addDisposable()
    }

}
