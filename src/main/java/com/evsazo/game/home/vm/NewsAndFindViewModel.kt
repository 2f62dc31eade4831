/*
 * Loads the banner, community hot items, AI bootstrap and a paginated news list for one screen,
 * and exposes each as a read-only StateFlow of Resource that starts in a loading state. All four
 * loads start at construction, each in its own coroutine, so they finish in no fixed order. The
 * news list uses a shared page index: loadNextPage advances it, refresh resets it to 1, and failed
 * loads past page 1 step it back so the same page can be requested again.
 */
package com.evsazo.game.home.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AiChatApi
import app.api.HomeApi
import app.api.NewsApi
import com.evsazo.game.api.beans.aiChat.BootStrapResponse
import com.evsazo.game.api.beans.community.CommunityHotItemBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.pop.http.common.AppException
import com.evsazo.game.ext.requestDataResult
import com.evsazo.game.ext.requestOfObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.Resource
import resource.ResourceHelper

class NewsAndFindViewModel(private val homeApi: HomeApi, private val newsApi: NewsApi, private val chatApi: AiChatApi) : ViewModel() {

    private val _bannerFlow = MutableStateFlow<Resource<List<ContentItem>>>(Resource.loading())
    val bannerFlow get() = _bannerFlow.asStateFlow()

    private val _communityHotItem = MutableStateFlow<Resource<List<CommunityHotItemBean>>>(Resource.loading())
    val communityHotFlow get() = _communityHotItem.asStateFlow()

    /**
     * Pages start at 1; each news load reads this value once before launching.
     */
    private  val _pageIndex = MutableStateFlow(1)
    val pageIndexFlow = _pageIndex.asStateFlow()

    /**
     * Each emission holds only one page: a composed mixed list for page 1 and plain news items for
     * later pages, with nothing here appending to earlier results.
     */
    private val _newsListFlow = MutableStateFlow<Resource<List<HomeListItem>>>(Resource.LoadingState())
    val newsListFlow = _newsListFlow.asStateFlow()

    private val _aiBootStrapFlow = MutableStateFlow<Resource<BootStrapResponse>>(Resource.loading())
    val aiBootStrapFlow get() = _aiBootStrapFlow.asStateFlow()

    init {
        loadTopBanner()
        loadRecommendConfig()
        loadNewsList()
        loadAiBootStrap()
    }

    fun loadRecommendConfig() {
        viewModelScope.launch {
            requestOfObservable { homeApi.getRecommendConfig() }
                .onSuccess { result ->
                    if (result.data.indexTops.isNullOrEmpty()){
                        _communityHotItem.value = Resource.error(AppException(-1,"数据为空"))
                    }else{
                        _communityHotItem.value = Resource.success(result.data.indexTops!!)
                    }
                }.onFailure {
                    _communityHotItem.value = ResourceHelper.error(it)
                }
        }
    }

    fun loadTopBanner() {
        viewModelScope.launch {
            requestOfObservable { homeApi.getBanners(1,1) }
                .onSuccess { result ->
                    if (result.data.content.isNullOrEmpty()) {
                        _bannerFlow.value = Resource.error(AppException(-1, "数据为空"))
                    } else {
                        _bannerFlow.value = Resource.success(result.data.content!!)
                    }
                }.onFailure {
                    _bannerFlow.value = ResourceHelper.error(it)
                }
        }
    }

    fun loadAiBootStrap() {
        viewModelScope.launch {
            requestDataResult { chatApi.getBootstrap("NEWS") }
                .onSuccess {
                    _aiBootStrapFlow.value = ResourceHelper.fromDataResult(it)
                }.onFailure {
                    _aiBootStrapFlow.value = ResourceHelper.error(it)
                }
        }
    }

    /**
     * The increment comes first so loadNewsList reads the new value; from page 1 this requests
     * page 2, and if that fails the index returns to 1.
     */
    fun loadNextPage() {
        _pageIndex.value += 1
        loadNewsList()
    }

    fun loadNewsList() {
        // The captured page is what the rollbacks compare against, so compareAndSet(page, page -
        // 1) only steps back if no other call has changed the index since; an index already reset
        // to 1 by refresh is left alone.
        val page = _pageIndex.value
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val newsResp = newsApi.getNewsList(page, 20, 1)
                val code = newsResp.code
                // Any code other than 1, including null, counts as failure, and a null code is
                // reported as -1.
                if (code != 1) {
                    if (page > 1) _pageIndex.compareAndSet(page, page - 1)
                    _newsListFlow.value = Resource.error(AppException(code ?: -1, newsResp.msg))
                    return@launch
                }
                val newsResult = newsResp.data
                if (newsResult == null) {
                    if (page > 1) _pageIndex.compareAndSet(page, page - 1)
                    _newsListFlow.value = Resource.error(AppException(code ?: -1, "数据为空"))
                    return@launch
                }


                var listValue = mutableListOf<HomeListItem>()
                // Later pages emit only the news items of that page, and a null content list gives
                // an empty success.
                if (page != 1 ){
                    newsResult.content?.let { newsList ->
                        listValue.addAll(newsList.map { HomeListItem.NewsItem(it) })
                    }
                    _newsListFlow.value = Resource.Success(listValue.toList())
                    return@launch
                }

                // First page: ranking entries, first two news, recommended game, then the remaining news
                val rankingResp = newsApi.getNewsList(1, 10, 2)
                // The ranking and product calls run one after the other in this coroutine; a non-1
                // code only leaves its section out, but an exception from either goes to the catch
                // and fails the whole first page.
                val discountResp = newsApi.getHotRecommendProducts(2)

                if (rankingResp.code == 1) {
                    // The first two ranking entries are wrapped together as a single DataListItem.
                    rankingResp.data?.content?.take(2)?.let { listValue.add(HomeListItem.DataListItem(it)) }
                }
                newsResult.content?.take(2)?.let { newsList ->
                    listValue.addAll(newsList.map { HomeListItem.NewsItem(it) })
                }
                if (discountResp.code == 1) {
                    discountResp.data?.let {listValue.add(HomeListItem.GameItem(it))}
                }
                // For example, with 20 news items and both side calls succeeding, the list holds 1
                // + 2 + 1 + 17 + 1 = 22 entries: the ranking block, news 1–2, the game item, then
                // news 3–20.
                newsResult.content?.drop(2)?.let { newsList ->
                    listValue.addAll(newsList.map { HomeListItem.NewsItem(it) })
                }
                _newsListFlow.value = Resource.Success(listValue.toList())
            } catch (e: Exception) {
                if (page > 1) _pageIndex.compareAndSet(page, page - 1)
                _newsListFlow.value = ResourceHelper.error(e)
            }
        }
    }

    fun refresh() {
        // Resetting to 1 makes the next load rebuild the composed first-page layout.
        _pageIndex.value = 1
        loadNewsList()
    }
}
