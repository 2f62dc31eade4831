/*
 * Runs the posting screen's network requests (publish tabs, posting a moment, posting a video,
 * community search) and stores each outcome as a Resource in an observable holder. Every request
 * function launches in viewModelScope and builds a one-shot flow that calls MainApi on the IO
 * dispatcher and wraps the response with ResourceHelper.handleResult. Any thrown error is turned
 * into ResourceHelper.handleError instead. Callers read results through the getter functions or
 * postResult, and typed keywords go out through keywordFlow.
 */
package com.evsazo.game.ui.post

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.BaseResp2
import app.net.MainApi
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.bean.PublishTabBeanItem
import com.evsazo.game.busibase.bean.SearchCommunityBean
import com.evsazo.game.busibase.pop.http.body.MomentInfoReq
import com.evsazo.game.busibase.pop.http.body.PostVideoReq
import event.MutableEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import resource.Resource
import resource.ResourceHelper
import kotlinx.coroutines.launch

class PostViewModel : BaseViewModel() {
    /**
     * A plain MutableLiveData, so it keeps the last posting result for an observer that subscribes
     * later.
     */
    private val postDynamicResult= MutableLiveData<Resource<BaseResp2>>()
    private val searchCommunityResult= MutableEvent<Resource<SearchCommunityBean>>()
    private val postTabListResult= MutableEvent<Resource<List<PublishTabBeanItem>>>()
    /**
     * With no replay or buffer, a keyword emitted while nobody collects is dropped.
     */
    val keywordFlow= MutableSharedFlow<String>()

  fun   getPostTabList(){
        viewModelScope.launch {
            flow {
                var  result = MainApi.getInstance().getPublishTabItems()
                emit(ResourceHelper.handleResult(result))
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    // The catch follows flowOn, so it receives failures thrown by the IO-side API
                    // call, and this assignment runs on viewModelScope's main dispatcher.
                    postTabListResult.value=ResourceHelper.handleError(it)
                }
                .collect {
                    postTabListResult.value=it
                }
        }
    }


    fun realPostDynamic(reqFile: MomentInfoReq){
        viewModelScope.launch {
            flow {
                var  result = MainApi.getInstance().addMoment( reqFile)
                emit(ResourceHelper.handleResult(result))
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    postDynamicResult.value=ResourceHelper.handleError(it)
                }
                .collect {
                    postDynamicResult.value=it
                }
        }
    }

    /**
     * Public, unlike the other result holders, which are reached through getters.
     */
    val postResult = MutableEvent<Resource<BaseResp2>>()

    fun submit(req: PostVideoReq) {
        viewModelScope.launch {
            flow { emit(ResourceHelper.handleResult(MainApi.getInstance().addVideo(req))) }
                .flowOn(Dispatchers.IO)
                .catch { postResult.value = ResourceHelper.handleError(it) }
                .collect { postResult.value = it }
        }
    }

    fun searchCommunityList( keyword: String,  page: Int, pageSize: Int){
        viewModelScope.launch {
            flow {
                // The API takes page and pageSize before keyword, unlike this function's parameter
                // order.
                var  result = MainApi.getInstance().searchCommunity(page, pageSize,keyword)
                emit(ResourceHelper.handleResult(result))
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    searchCommunityResult.value=ResourceHelper.handleError(it)
                }
                .collect {
                    searchCommunityResult.value=it
                }
        }
    }
    fun sendInput(keyword:String){
        viewModelScope.launch {
            // emit suspends until current collectors take the value, which is why it runs inside a
            // coroutine.
            keywordFlow.emit(keyword)
        }
    }

    fun getPostDynamicResultLiveData() = postDynamicResult
    fun getSearchCommunityResultLiveData() = searchCommunityResult
    fun getPostTabListResultLiveData() = postTabListResult
}
