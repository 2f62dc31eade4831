/*
 * Holds profile-screen state for observers: each of the two methods launches a request in
 * viewModelScope and publishes its outcome as a Resource in LiveData. getUserInfo signs its
 * request with a random nonce, a Unix time in seconds and an MD5 digest of both. getUserZanCount
 * fetches a like count for a given id.
 */
package com.evsazo.game.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evsazo.game.api.beans.game.Slides
import com.evsazo.game.api.beans.personalCenter.ScoreGame
import com.evsazo.game.api.beans.personalCenter.StrLikeBean
import com.evsazo.game.api.beans.personalCenter.UserDataBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.common.AppException
import com.evsazo.game.ext.requestOfCall
import com.evsazo.game.ext.requestOfObservable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ext.toResult
import resource.Resource
import resource.ResourceHelper
import app.util2.SecureUtils
import app.util2.UserManager

class MyVm : BaseViewModel() {

    var scoreListLiveData = MutableLiveData<List<ScoreGame>>()
    var zanCountLiveData = MutableLiveData<Int>()
    var slidesLiveData = MutableLiveData<List<Slides>>()

    var loadingLiveData = MutableLiveData<Boolean>()
    var loadingFlow = MutableStateFlow<Boolean>(false)
    val emptyStateLiveData = MutableLiveData<Boolean>()
    val userInfoLiveData = MutableLiveData<Resource<UserDataBean>>()
    val strLikeLiveData = MutableLiveData<Resource<StrLikeBean>>()

    fun getUserInfo() {
        viewModelScope.launch {
            requestOfCall {
                val randomAlphanumeric = SecureUtils.Companion.randomAlphanumeric()
                // Seconds since the epoch, truncated to Int; the same value goes into both the
                // digest and the request.
                val time: Int = (System.currentTimeMillis() / 1000).toInt()
                // Request signature: hash over nonce, timestamp and salt
                val final_str = "add_str=" + randomAlphanumeric + "time=" + time + "SIGN_SALT_PLACEHOLDER"
                // The nonce and time are sent beside this digest, so any change to the string's
                // layout or order changes the signature.
                val md5Hex = SecureUtils.md5Hex(final_str)
                repository.userApi.getLoginUser(UserManager.getInstance().getAuthToken(), time, randomAlphanumeric, md5Hex)
            }.onSuccess {
                // A completed call can still carry an app-level failure, which is wrapped as an
                // AppException with the server's code and message.
                if (it.isSuccess()) {
                    userInfoLiveData.value = Resource.success(it)
                } else {
                    userInfoLiveData.value = Resource.error(AppException(it.code, it.msg))
                }
            }.onFailure {
                // Exceptions from the call itself are turned into an error Resource by
                // ResourceHelper.
                userInfoLiveData.value = ResourceHelper.errorOf(it)
            }
        }
        UserManager.getInstance().getAuthToken()
    }

    /**
     * The id is passed unchanged, and the result lands in strLikeLiveData, not zanCountLiveData.
     */
    fun getUserZanCount(id: String) {
        viewModelScope.launch {
            requestOfObservable {
                repository.communityApi.getLikeCount(id)
            }.onSuccess {
                // The response is converted to a Resource and cast to the StrLikeBean type this
                // LiveData holds.
                @Suppress("UNCHECKED_CAST")
                strLikeLiveData.value = it.toResult() as Resource<StrLikeBean>
            }.onFailure {
                strLikeLiveData.value = ResourceHelper.errorOf(it)
            }
        }
    }

}
