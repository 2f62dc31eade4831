/*
 * Loads home-screen data from repository APIs and publishes each result through its own
 * MutableLiveData. Each load method launches a coroutine in viewModelScope, wraps the API call
 * with requestOfObservable and checks the returned Result. A successful bean's data is posted. A
 * failed bean or an exception posts null, often with a toast. Observers can therefore read null as
 * a failed load. Only loadCommonTabs also persists its result, writing the tabs as JSON to MMKV.
 */
package com.evsazo.game.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.mmkv.MMKV
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.api.beans.community.CommunityHomeCollectBean
import com.evsazo.game.api.beans.game.GameSyTypeListBean
import com.evsazo.game.api.beans.game.HomeGameBean
import com.evsazo.game.api.beans.splash.CommonTabsBean
import com.evsazo.game.api.beans.splash.HomeHotGameType
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.api.beans.splash.TopTabsBean
import com.evsazo.game.api.beans.splash.TopicDetailsListBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.ext.requestOfObservable
import com.evsazo.game.utils.AppUtils
import app.util2.GsonHolder
import app.util2.ToastUtils2
import kotlinx.coroutines.launch

class HomeVM : BaseViewModel() {

    var topTabs = MutableLiveData<List<TopTabsBean>>()

    var commonTabs = MutableLiveData<List<CommonTabsBean>>()

    /**
     * Posts the tabs and caches them as JSON under "commonTabValue" in the default MMKV store, so
     * that key holds the last successful list. A failed response or an exception posts null and
     * leaves the cached value untouched.
     */
    fun loadCommonTabs() {
        viewModelScope.launch {
            val call = requestOfObservable {
                repository.homeApi.mainCommonTabs()
            }
            if (call.isSuccess) {
                val res = call.getOrNull()
                // The !! relies on a successful Result always carrying a bean; a null bean would
                // throw here, inside the coroutine.
                if (res!!.isSuccess()) {
                    commonTabs.value = res.data
                    MMKV.defaultMMKV()
                        .encode("commonTabValue", GsonHolder.gson.toJson(res.data))
                } else {
                    ToastUtils2.showDefaultToast(res.msg)
                    commonTabs.value = null
                }
            }
            // This exception branch only clears the LiveData and, unlike most other loaders here,
            // shows no toast.
            if (call.exceptionOrNull() != null) {
                commonTabs.value = null
            }
        }
    }

    var recommends = MutableLiveData<List<HomeRecommendBean>>()
    var communityComments = MutableLiveData<CommunityCommentListBean>()
    var homeCollects = MutableLiveData<List<CommunityHomeCollectBean>>()

    /**
     * page is passed unchanged to getFocusContent. Each call replaces communityComments with that
     * page's bean rather than appending, so any gathering of pages has to happen in the observer.
     */
    fun loadHomeCollect(page: Int) {
        viewModelScope.launch {
            val call = requestOfObservable {
                repository.homeApi.getFocusContent(page)
            }
            if (call.isSuccess) {
                val res = call.getOrNull()
                if (res!!.isSuccess()) {
                    communityComments.value = res.data
                } else {
                    ToastUtils2.showDefaultToast(res.msg)
                    communityComments.value = null
                }
            }
            call.exceptionOrNull()?.let {
                communityComments.value = null
                ToastUtils2.showDefaultToast(AppUtils.formatError(it))
            }
        }
    }

    /**
     * url is passed to hotRecommendPage together with page, and each result replaces the previous
     * recommends list instead of adding to it.
     */
    fun loadHomeFind(url: String, page: Int) {
        viewModelScope.launch {
            val call = requestOfObservable {
                repository.homeApi.hotRecommendPage(url, page)
            }
            if (call.isSuccess) {
                val res = call.getOrNull()
                if (res!!.isSuccess()) {
                    recommends.value = res.data
                } else {
                    ToastUtils2.showDefaultToast(res.msg)
                    recommends.value = null
                }
            }
            call.exceptionOrNull()?.let {
                recommends.value = null
                ToastUtils2.showDefaultToast(AppUtils.formatError(it))
            }
        }
    }

    /**
     * These theme keys are plain constants; nothing in this class reads them.
     */
    val themeTabKey = "themeTab"
    val themeBannerKey = "themeBanner"
    val themeButtonKey = "themeButton"
    val themeRecommendKey = "themeRecommend"
    val themeDetailKey = "themeDetail"

    val homeGame = MutableLiveData<HomeGameBean>()


    /**
     * Requests theme info for the given id through gameApi rather than homeApi. On a failed bean
     * it posts null before showing the server message.
     */
    fun loadHomeGameTab(id: String) {
        viewModelScope.launch {
            val res = requestOfObservable {
                repository.gameApi.themeInfo(id)
            }
            if (res.isSuccess) {
                val bean = res.getOrNull()
                if (bean!!.isSuccess()) {
                    homeGame.value = bean.data
                }else {
                    homeGame.value = null
                    ToastUtils2.showDefaultToast(bean.msg)
                }
            }
            res.exceptionOrNull()?.let {
                homeGame.value = null
                ToastUtils2.showDefaultToast(AppUtils.formatError(it))
            }
        }

    }

    val hotSpotGame = MutableLiveData<HomeHotGameType.HotSpotGame>()
    /**
     * Publishes only the hotSpotGame part of hotSellConfig. Missing data or a missing hotSpotGame
     * posts null, and no branch shows a toast, so failures stay silent to the user.
     */
    fun loadHotLabel() {
        viewModelScope.launch {
            val result = requestOfObservable { repository.homeApi.hotSellConfig() }
            if (result.isSuccess) {
                val res = result.getOrNull()
                if (res!!.isSuccess()) {
                    if (res.data?.hotSpotGame != null) {
                        hotSpotGame.value = res.data?.hotSpotGame
                    }else{
                        hotSpotGame.value = null
                    }
                } else {
                    hotSpotGame.value = null
                }
            }
            result.exceptionOrNull()?.let {
                hotSpotGame.value = null
            }
        }
    }

    var topicDetails = MutableLiveData<TopicDetailsListBean>()
    /**
     * The parameter order differs from the API call, which takes id, page, size, type. Reordering
     * the parameters here must keep that mapping; for example, swapping page and size would
     * request the wrong page.
     */
    fun loadTopicList(id: Long, type: Int, page: Int, size: Int) {
        viewModelScope.launch {
            val call = requestOfObservable {
                repository.homeApi.topicContents(id, page, size, type)
            }
            if (call.isSuccess) {
                val res = call.getOrNull()
                if (res!!.isSuccess()) {
                    topicDetails.value = res.data
                } else {
                    ToastUtils2.showDefaultToast(res.msg)
                    topicDetails.value = null
                }
            }
            call.exceptionOrNull()?.let {
                topicDetails.value = null
                ToastUtils2.showDefaultToast(AppUtils.formatError(it))
            }
        }
    }

    /**
     * gameTypes holds the whole response bean rather than only its data, and no method in this
     * class assigns it.
     */
    var gameTypes = MutableLiveData<NewBaseBean<List<GameSyTypeListBean>>>()

}
