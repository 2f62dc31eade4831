/*
 * Builds the requests of another user's page. The Observable methods either go through
 * signedWapapp, which supplies time, addStr and sign, or schedule on the io thread and answer on
 * the main thread. The two IM lookups instead run in viewModelScope and post their outcome into
 * private LiveData, which screens read through the two getters.
 */
package com.evsazo.game.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.MainApi
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.personalCenter.BlackStatusBean
import com.evsazo.game.api.beans.personalCenter.StrLikeBean
import com.evsazo.game.api.beans.personalCenter.UserCenterInfo
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.bean.NiTokenResp
import com.evsazo.game.busibase.pop.http.body.resp.TargetUserInfo
import com.evsazo.game.ext.requestDataResult
import com.evsazo.game.ui.viewmodel.signedWapapp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import resource.Resource
import resource.ResourceHelper

/** Another user's page: profile, likes, block state and block action, and the IM account behind it. */
class UserCenterDynamicVm : BaseViewModel() {

    /**
     * Both hold a Resource, so observers get either the data or the error of the last lookup.
     */
    private val niToken = MutableLiveData<Resource<NiTokenResp>>()
    private val targetUser = MutableLiveData<Resource<TargetUserInfo>>()

    fun getNiTokenLiveData(): LiveData<Resource<NiTokenResp>> = niToken
    fun getTargetUserLiveData(): LiveData<Resource<TargetUserInfo>> = targetUser

    fun fetchUserCenterInfo(token: String?, userId: Int): Observable<UserCenterInfo> = signedWapapp { time, addStr, sign ->
        repository.userApi().getUserInfo(token, time, addStr, sign, userId)
    }

    /**
     * The cast is unchecked, so the element type is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchStrLike(userId: String): Observable<NewBaseBean<StrLikeBean>> =
        (repository.communityApi.getLikeCount(userId) as Observable<NewBaseBean<StrLikeBean>>)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun fetchBlackStatus(token: String?, userId: Int): Observable<BlackStatusBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().getBlackStatus(token, time, addStr, sign, userId)
    }

    /** action: "add" blocks the user, "del" unblocks. */
    fun fetchUserCenterAction(token: String?, userId: Int, action: String): Observable<BaseBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().setUserBlack(token, time, addStr, sign, userId, action)
    }

    /** The IM account of a user (whose accid is the chat session id). */
    fun getNiClientToken(userId: Int) {
        // viewModelScope runs on the main thread and is cancelled when the view model is cleared,
        // so the value is set directly and a lookup still running at that point is dropped.
        viewModelScope.launch {
            // Success and failure both go to niToken, so a failed lookup replaces earlier data
            // with an error Resource.
            requestDataResult { MainApi.getInstance().getNeteaseTokenItem(userId) }
                .onSuccess { niToken.value = ResourceHelper.fromDataResult(it) }
                .onFailure { niToken.value = ResourceHelper.error(it) }
        }
    }

    /** The user behind an IM session id. */
    fun getTargetId(sessionId: String) {
        viewModelScope.launch {
            // Works like getNiClientToken, but the result lands in targetUser.
            requestDataResult { MainApi.getInstance().getUserBasic(sessionId) }
                .onSuccess { targetUser.value = ResourceHelper.fromDataResult(it) }
                .onFailure { targetUser.value = ResourceHelper.error(it) }
        }
    }
}
