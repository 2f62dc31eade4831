/*
 * Holds one game's detail, extensions and follow state in SavedStateHandle-backed LiveData, so
 * writing a key updates the matching exposed LiveData. Each action reads gameId and launches in
 * viewModelScope with the shared exceptionHandler. It runs the request through requestOfObservable
 * or requestOfCall, then branches three ways. A successful response whose isSuccess is true stores
 * data or calls onSuccess. One with isSuccess false reports an AppException message built from its
 * code and msg. A failed call reports the message from ResourceHelper.handleException. Set gameId
 * before any request, or 0 is sent.
 */
package ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evsazo.game.api.beans.game.GameCommunityCommentBean
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.busibase.pop.http.common.AppException
import com.evsazo.game.ext.requestOfCall
import com.evsazo.game.ext.requestOfObservable
import com.evsazo.game.utils.AppRepository
import resource.ResourceHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MobileGameViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {
    /**
     * Starts at 0 when "isFollow" was never saved. setFollowState writes 1 after a follow and 0
     * after an unfollow.
     */
    private val follow = savedStateHandle.getLiveData("isFollow", 0)
    /**
     * Has no default, so it stays null until fetchGameDetail first stores a successful response
     * under "GameDetailBean".
     */
    private val gameDetail = savedStateHandle.getLiveData<GameDetailNewBean>("GameDetailBean")
    private val gameExtensions =
        savedStateHandle.getLiveData<GameDetailNewBean.GameDetailsExtensions>("GameExtensions")


    val followLiveData: MutableLiveData<Int>
        get() = follow

    /**
     * Exposed as the handle's own LiveData, so a value set here from outside is also written into
     * the saved state.
     */
    val gameDetailLiveData: MutableLiveData<GameDetailNewBean>
        get() = gameDetail

    val gameExtensionsLiveData: MutableLiveData<GameDetailNewBean.GameDetailsExtensions>
        get() = gameExtensions

    // 游戏id
    var gameId: Int
        get() = savedStateHandle["gameId"] ?: 0
        set(value) {
            // Stored in the handle so every later request uses this id, including requests
            // launched after the view model is recreated from saved state.
            savedStateHandle["gameId"] = value
        }

    /**
     * Writes the key instead of the LiveData directly, so the saved value and followLiveData stay
     * in step.
     */
    fun setFollowState(value: Int) {
        savedStateHandle["isFollow"] = value
    }

    /**
     * onSuccess receives no data; callers read gameDetailLiveData, which is stored just before
     * onSuccess runs.
     */
    fun fetchGameDetail(onSuccess: () -> Unit, onFail: (String?) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            val baseResp = requestOfObservable {
                AppRepository.instance.gameApi.getGameDetail(gameId)
            }
            baseResp.onSuccess {
                if (it.isSuccess) {
                    savedStateHandle["GameDetailBean"] = it.data
                    onSuccess()
                } else {
                    onFail(AppException(it.code, it.msg).message)
                }
            }.onFailure {
                onFail(ResourceHelper.handleException(it).message)
            }
        }
    }


    fun fetchGameExtensions(onFail: (String?) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            val baseResp = requestOfObservable {
                AppRepository.instance.gameApi.getGameExtensions(gameId)
            }
            baseResp.onSuccess {
                if (it.isSuccess) {
                    // Switches to the main thread before storing, because writing through the
                    // handle sets the LiveData value.
                    withContext(Dispatchers.Main) {
                        savedStateHandle["GameExtensions"] = it.data
                    }
                } else {
                    onFail(AppException(it.code, it.msg).message)
                }
            }.onFailure {
                onFail(ResourceHelper.handleException(it).message)
            }
        }
    }


    /**
     * The follow endpoints take the id as a string and go through requestOfCall instead of
     * requestOfObservable.
     */
    fun addFollowGame(onFail: (String?) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            val baseResp = requestOfCall {
                AppRepository.instance.gameApi.followGame(gameId.toString())
            }
            baseResp.onSuccess {
                if (it.isSuccess) {
                    withContext(Dispatchers.Main) {
                        setFollowState(1)
                    }
                } else {
                    onFail(AppException(it.code, it.msg).message)
                }
            }.onFailure {
                onFail(ResourceHelper.handleException(it).message)
            }

        }
    }

    fun removeFollowGame(onFail: (String?) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            val baseResp = requestOfCall {
                AppRepository.instance.gameApi.unfollowGame(gameId.toString())
            }
            baseResp.onSuccess {
                if (it.isSuccess) {
                    withContext(Dispatchers.Main) {
                        setFollowState(0)
                    }
                } else {
                    onFail(AppException(it.code, it.msg).message)
                }
            }.onFailure {
                onFail(ResourceHelper.handleException(it).message)
            }
        }
    }


    /**
     * Unlike the fields above, this is not kept in the saved state. Each successful page replaces
     * the previous value instead of being appended to it.
     */
    private val reviews = MutableLiveData<GameCommunityCommentBean>()
    val reviewsLiveData: MutableLiveData<GameCommunityCommentBean>
        get() = reviews

    /**
     * Built from the standard CoroutineExceptionHandler key, so uncaught exceptions in the
     * launches above are logged rather than crashing. It is initialized when the view model is
     * constructed, before any of those methods can run.
     */
    private val exceptionHandler = GameExceptionHandler(CoroutineExceptionHandler)


    fun loadGameReviews(page: Int, pageSize: Int, onFail: (String?) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            val baseResp = requestOfObservable {
                AppRepository.instance.gameApi.getGameCommunityComments(gameId.toString(), page, pageSize)
            }
            baseResp.onSuccess {
                if (it.isSuccess) {
                    // Sets the value directly, which relies on viewModelScope running on the main
                    // dispatcher.
                    reviews.value = it.data
                } else {
                    onFail(AppException(it.code, it.msg).message)
                }
            }.onFailure {
                onFail(ResourceHelper.handleException(it).message)
            }
        }
    }

    /**
     * Fire and forget: the caller gets no callback, and both results and errors are dropped.
     */
    fun setReviewOperate(json: RequestBody) {
        viewModelScope.launch(exceptionHandler) {
            val baseResp = requestOfObservable {
                AppRepository.instance.gameApi.operateReview(json)
            }
            // The response is not used.
            baseResp.onSuccess { }.onFailure { }
        }
    }

    /**
     * Uses communityApi rather than gameApi. onSuccess only signals that the server accepted the
     * delete; local review data is left unchanged.
     */
    fun deleteGameReview(id: String, onSuccess: () -> Unit, onFail: (String?) -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            val deleteReview = requestOfObservable {
                AppRepository.instance.communityApi.deleteReview(id)
            }
            deleteReview.onSuccess {
                if (it.isSuccess) {
                    onSuccess()
                } else {
                    onFail(AppException(it.code, it.msg).message)
                }
            }.onFailure {
                onFail(ResourceHelper.handleException(it).message)
            }
        }
    }


    companion object

}
