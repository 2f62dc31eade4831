/*
 * Backs the search screen with two styles of call. Reads and writes of the local search history,
 * plus the server calls for associated words, hot games, guides and the search index, return Rx
 * Observables that the caller subscribes to. The game, news, community and post searches are
 * instead launched in viewModelScope, each wrapping its response in a success or error Resource
 * and posting it to an event holder that observers read through a getter. Only clearServerHistory
 * subscribes itself, ignoring the outcome, and registers its disposable via addDisposable.
 */
package com.evsazo.game.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.MainApi
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.game.HomeGameHotBean
import com.evsazo.game.api.beans.game.SearchGameListBean
import com.evsazo.game.api.beans.game.SearchSteategyNewstBean
import com.evsazo.game.api.beans.splash.SearchBean
import com.evsazo.game.api.beans.splash.SearchPageGameNewsBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.bean.SearchCommunityBean
import com.evsazo.game.busibase.bean.SearchCommunityListResp
import com.evsazo.game.busibase.pop.http.body.resp.ArticleListBean
import com.evsazo.game.greendao.SearchHistory
import com.evsazo.game.greendao.SearchHistoryManager
import com.evsazo.game.utils.RetrofitUtils
import com.evsazo.game.ui.viewmodel.signedWapapp
import event.MutableEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import resource.Resource
import resource.ResourceHelper
import kotlinx.coroutines.launch

class SearchFragmentVm : BaseViewModel() {

    val keyword = MutableLiveData<String>()
    /**
     * Private so that callers only reach it through communityListData; searchCommunityList is the
     * only method that posts to it.
     */
    private var communityListLiveData: MutableEvent<Resource<SearchCommunityBean?>> =
        MutableEvent<Resource<SearchCommunityBean?>>()
    private var communityDetailsLiveData: MutableEvent<Resource<SearchCommunityListResp?>> =
        MutableEvent<Resource<SearchCommunityListResp?>>()
    /**
     * Public var. The getter newsListData reads it on each access, so reassigning it changes what
     * later callers get, while observers attached to the old instance stay on the old one.
     */
    var newsListLiveData: MutableEvent<Resource<ArticleListBean?>> =
        MutableEvent<Resource<ArticleListBean?>>()
    var gameListLiveData: MutableEvent<Resource<SearchGameListBean?>> =
        MutableEvent<Resource<SearchGameListBean?>>()

    /**
     * The delete runs on the io scheduler; callers observe the result where they need it.
     */
    fun clearHistory(): Observable<Boolean> {
        return Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<Boolean> ->
            clearAllHistory(
                emitter
            )
        })
            .subscribeOn(Schedulers.io())
    }

    /**
     * When appConfigApi is null the whole chain collapses to a null return instead of an
     * Observable. Otherwise the request runs on io and results arrive on the main thread.
     */
    fun fetchAssociateWords(keyWord: String): Observable<NewBaseBean<List<String>>>? {
        return RetrofitUtils.getInstance().appConfigApi?.getSearchGameList(keyWord)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchHotGames(keyWord: String, pageSize: Int): Observable<NewBaseBean<HomeGameHotBean>> {
        // Always asks for page 1, so only pageSize controls how many hot games come back.
        return RetrofitUtils.getInstance().appConfigApi.searchGames(keyWord, 1, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No observeOn follows, so the value reaches subscribers on an io thread; the same holds for
     * clearHistory, loadHistory and saveHistory.
     */
    fun fetchSearchPageNews(): Observable<SearchPageGameNewsBean> {
        return Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<SearchPageGameNewsBean> ->
            loadSearchPageNews(
                emitter
            )
        })
            .subscribeOn(Schedulers.io())
    }

    /** The old search page (SearchFragment): every kind of result for keyWord, a page at a time. */
    fun getSearch(token: String?, type: Int, keyWord: String, page: Int, pageSize: Int): Observable<SearchBean> =
        signedWapapp { time, addStr, sign -> repository.newsApi.getSearch(token, time, addStr, sign, type, keyWord, page, pageSize) }

    fun fetchStrategyPage(
        keyWord: String,
        page: Int
    ): Observable<NewBaseBean<SearchSteategyNewstBean>> {
        // page is forwarded unchanged, so the caller owns the paging.
        return RetrofitUtils.getInstance().appConfigApi
            .searchGameGuides(keyWord, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Posts exactly one value per call. It is a success Resource, an error Resource if the request
     * throws, or null when gameApi is null.
     */
    fun fetchGameList(keyWorld: String, type: Int, page: Int) {
        viewModelScope.launch {
            flow {
                val emit = RetrofitUtils.getInstance().gameApi?.searchGameSuspend(
                    keyWorld,
                    type,
                    page
                )
                // A null response turns into a null element here, not an error, so observers must
                // handle a null value as well as a Resource.
                emit(emit?.let { ResourceHelper.success<SearchGameListBean>(it) })
            }.flowOn(Dispatchers.IO).catch {
                emit(ResourceHelper.error(it))
            }.collect {
                gameListData.postValue(it)
            }

        }

    }

    val gameListData: MutableEvent<Resource<SearchGameListBean?>>
        get() = gameListLiveData

    /**
     * Same single-emission pattern as fetchGameList. A null from MainApi.get() or from searchNews
     * also posts null rather than an error.
     */
    fun fetchNewsList(keyWorld: String, type: Int, page: Int) {
        viewModelScope.launch {
            flow {
                val emit = MainApi.get()?.searchNews(
                    keyWorld,
                    type,
                    page
                )
                emit(emit?.let { ResourceHelper.success<ArticleListBean>(it) })
            }.flowOn(Dispatchers.IO).catch {
                emit(ResourceHelper.error(it))
            }.collect {
                newsListData.postValue(it)
            }
        }
    }

    val newsListData: MutableEvent<Resource<ArticleListBean?>>
        get() = newsListLiveData

    /**
     * The API takes its arguments in the order page, pageSize, keyword, unlike this method's
     * keyword, page, pageSize.
     */
    fun searchCommunityList(keyword: String, page: Int, pageSize: Int) {
        viewModelScope.launch {
            flow {
                val emit = MainApi.get().searchCommunity(page, pageSize, keyword)
                emit(ResourceHelper.success(emit))
            }.flowOn(Dispatchers.IO).catch {
                // The explicit type argument keeps the error Resource the same element type as the
                // success branch above.
                emit(ResourceHelper.error<SearchCommunityBean>(it))
            }.collect {
                communityListLiveData.postValue(it)
            }
        }
    }

    val communityListData: MutableEvent<Resource<SearchCommunityBean?>>
        get() = communityListLiveData

    /**
     * Same flow as searchCommunityList, but it queries posts and posts to
     * communityDetailsLiveData.
     */
    fun searchCommunityDetails(keyword: String, page: Int, pageSize: Int) {
        viewModelScope.launch {
            flow {
                val emit = MainApi.get().searchPosts(page, pageSize, keyword)
                emit(ResourceHelper.success(emit))
            }.flowOn(Dispatchers.IO).catch {
                emit(ResourceHelper.error<SearchCommunityListResp>(it))
            }.collect {
                communityDetailsLiveData.postValue(it)
            }
        }
    }
    val communityDetailsData: MutableEvent<Resource<SearchCommunityListResp?>>
        get() = communityDetailsLiveData

    /**
     * size is passed to the query before duplicates are dropped, so the list can come back shorter
     * than size.
     */
    fun loadHistory(size: Int): Observable<List<String>> {
        return Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<List<String>> ->
            loadHistoryKeywords(
                size,
                emitter
            )
        })
            .subscribeOn(Schedulers.io())
    }


    /**
     * A no-op consumer shared as a single object by every clearServerHistory call; the server's
     * reply is never read.
     */
    object OnKeywordsLoaded : Consumer<NewBaseBean<Map<String, String>>> {
        override fun accept(listNewBaseBean: NewBaseBean<Map<String, String>>) {}
    }

    /**
     * Supplying an error consumer, even an empty one, keeps a failed request from reaching
     * RxJava's global error handler as an unhandled error.
     */
    object OnKeywordsError : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    /**
     * The call is fire-and-forget. If gameApi is null nothing is sent and nothing is registered.
     */
    fun clearServerHistory() {
        RetrofitUtils.getInstance().gameApi?.clearSearchHistory()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                OnKeywordsLoaded,
                OnKeywordsError
            )?.addDisposable()
    }

    /**
     * The arguments are reordered as keyWorld then userId for insertHistory. userId may be null
     * and is stored as given.
     */
    fun saveHistory(userId: String?, keyWorld: String): Observable<Boolean> {
        return Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<Boolean> ->
            insertHistory(
                keyWorld,
                userId,
                emitter
            )
        })
            .subscribeOn(Schedulers.io())
    }

    companion object {

        fun insertHistory(keyWord: String, userId: String?, emitter: ObservableEmitter<Boolean>) {
            // onNext then onComplete on success. On failure, onError has already terminated the
            // create emitter, so the onComplete in finally has no effect. loadHistoryKeywords and
            // clearAllHistory follow the same rule.
            try {
                SearchHistoryManager.getInstance().insertOneData(SearchHistory(null, keyWord, userId))
                emitter.onNext(true)
            } catch (e: Exception) {
                emitter.onError(e)
            } finally {
                emitter.onComplete()
            }
        }

        fun loadSearchPageNews(emitter: ObservableEmitter<SearchPageGameNewsBean>) {
            // When appConfigApi is null no request is made and the emitter receives nothing, not
            // even completion.
            val search = RetrofitUtils.getInstance().appConfigApi?.getSearchIndex()
            if (search != null) {
                RetrofitUtils.subscribeWith(
                    search,
                    emitter
                )
            }
        }

        fun loadHistoryKeywords(size: Int, emitter: ObservableEmitter<List<String>>) {
            try {
                val list = SearchHistoryManager.getInstance().selectHistoryList(size)
                // A null or empty result still emits an empty list, so subscribers always get one
                // list before completion.
                if (list != null && list.size > 0) {
                    //会遇到保存重复的字段问题,利用set去重 在转list
                    val uniqueKeywords: LinkedHashSet<String> = LinkedHashSet<String>()
                    list.forEach {
                        uniqueKeywords.add(it.keyword)
                    }
                    emitter.onNext(uniqueKeywords.toList())
                } else {
                    emitter.onNext(arrayListOf())
                }
            } catch (e: Exception) {
                emitter.onError(e)
            } finally {
                emitter.onComplete()
            }
        }

        /**
         * Deletes every locally stored history row for all users, since no userId is passed. Rows
         * stored with the server are left to clearServerHistory.
         */
        fun clearAllHistory(emitter: ObservableEmitter<Boolean>) {
            try {
                SearchHistoryManager.getInstance().deleteAllHistory()
                emitter.onNext(true)
            } catch (e: Exception) {
                emitter.onError(e)
            } finally {
                emitter.onComplete()
            }
        }

    }
}
