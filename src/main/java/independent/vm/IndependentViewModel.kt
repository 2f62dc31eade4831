/*
 * Fetches data for an independent-games screen and hands each result to the UI. A bootstrap
 * response goes into a StateFlow that starts as loading and is requested once when the view model
 * is created. Banners, horizontal lists, game lists, search pages and tags each have a load method
 * that fills its own LiveData with a Resource, either success or error. Every request runs in
 * viewModelScope with a shared exception handler, so nothing is posted after the view model is
 * cleared.
 */
package independent.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.toResult
import com.blankj.utilcode.util.LogUtils
import com.evsazo.game.api.beans.aiChat.BootStrapResponse
import com.evsazo.game.api.beans.game.IndependentHorizontalBean
import com.evsazo.game.api.beans.game.IndependentPageBean
import com.evsazo.game.api.beans.game.IndependentTag
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.ext.requestDataResult
import com.evsazo.game.ext.requestOfCall
import com.evsazo.game.utils.AppRepository
import resource.Resource
import resource.ResourceHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IndependentViewModel : ViewModel() {

    /**
     * Each LiveData keeps only the latest Resource, so a later call to its load method replaces
     * the earlier result.
     */
    val contentLiveData = MutableLiveData<Resource<Array<ContentItem>>>()

    val horizontalListLiveData = MutableLiveData<Resource<Array<IndependentHorizontalBean>>>()

    val tagLiveData = MutableLiveData<Resource<Array<IndependentTag>>>()

    val pageLiveData = MutableLiveData<Resource<IndependentPageBean>>()

    val independentListLiveData = MutableLiveData<Resource<Array<IndependentHorizontalBean>>>()

    /**
     * Uncaught exceptions in these coroutines are only logged by message. The matching LiveData or
     * flow is then not updated, so observers keep their previous state.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                LogUtils.e(exception.message)
            }
        }

    /**
     * It starts as loading, so collectors see a loading state until the first response or error
     * arrives.
     */
    private val bootStrapFlow = MutableStateFlow<Resource<BootStrapResponse>>(Resource.loading())
    /**
     * Callers get a read-only view, and only this class can write the state.
     */
    val bootStrap: StateFlow<Resource<BootStrapResponse>>
        get() = bootStrapFlow.asStateFlow()

    /**
     * The bootstrap is loaded as soon as the view model is built, so callers don't need to trigger
     * it. Calling loadAiBootStrap again overwrites the value with the newer result.
     */
    init {
        loadAiBootStrap()
    }

    fun loadAiBootStrap() {
        viewModelScope.launch(exceptionHandler) {
            // The request passes a fixed scene string, and the result is turned into success or
            // error on the flow.
            requestDataResult { AppRepository.instance.aiChatApi.getBootstrap("GAME_RECOMMEND") }.apply {
                onSuccess { bootStrapFlow.value = ResourceHelper.success(it) }
                onFailure { bootStrapFlow.value = ResourceHelper.error(it) }
            }
        }
    }

    /**
     * 独立游戏首页 banner
     */
    fun loadBanner() {
        viewModelScope.launch(exceptionHandler) {
            requestOfCall {
                AppRepository.instance.gameApi.getIndieBanners()
            }.apply {
                onSuccess {
                    // Assigning value directly works because viewModelScope runs on the main
                    // dispatcher, and the launch resumes there after the request.
                    contentLiveData.value =
                        it.toResult()
                }
                onFailure {
                    contentLiveData.value =
                        ResourceHelper.error(it)
                }
            }
        }
    }

    /**
     * 独立游戏 横向滚动列表
     */
    fun loadHorizontal() {
        viewModelScope.launch(exceptionHandler) {
            requestOfCall {
                AppRepository.instance.gameApi.getIndieGameConfig()
            }.apply {
                onSuccess {
                    horizontalListLiveData.value =
                        it.toResult()
                }
                onFailure {
                    horizontalListLiveData.value =
                        ResourceHelper.error(it)
                }
            }
        }
    }



    /**
     * 独立游戏 列表
     */
    fun loadIndependentList(configId: Int, page: Int) {
        // Calls for different pages or configs share one LiveData. If they overlap, the response
        // that arrives last wins, even if it was for an older page.
        viewModelScope.launch(exceptionHandler) {
            requestOfCall {
                AppRepository.instance.gameApi.independentGameList(configId, page)
            }.apply {
                onSuccess {
                    independentListLiveData.value =
                        it.toResult()
                }
                onFailure {
                    independentListLiveData.value =
                        ResourceHelper.error(it)
                }
            }
        }
    }

    /**
     * 搜索游戏
     */
    fun loadIndependentPage(page: Int, tagId: String) {
        viewModelScope.launch(exceptionHandler) {
            requestOfCall {
                AppRepository.instance.gameApi.independentPage(page = page, tagId = tagId)
            }.apply {
                onSuccess {
                    pageLiveData.value =
                        it.toResult()
                }
                onFailure {
                    // Unlike the banner and horizontal loaders, this failure is logged before the
                    // error is posted.
                    LogUtils.e(it.message)
                    pageLiveData.value =
                        ResourceHelper.error(it)
                }
            }
        }
    }

    /**
     * 独立游戏 标签
     */
    fun loadTags() {
        viewModelScope.launch(exceptionHandler) {
            requestOfCall {
                AppRepository.instance.gameApi.getIndieGameTags()
            }.apply {
                onSuccess {
                    tagLiveData.value =
                        it.toResult()
                }
                onFailure {
                    // Tag failures are also logged before the error Resource reaches observers.
                    LogUtils.e(it.message)
                    tagLiveData.value =
                        ResourceHelper.error(it)
                }
            }
        }
    }
}
