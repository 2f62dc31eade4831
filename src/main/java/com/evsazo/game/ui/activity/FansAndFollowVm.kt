/*
 * Holds a user's fan and follow lists and the follow actions. Coroutine methods wrap each user API
 * call in requestDataResult, then either pass the Result to the caller's callback (user follow and
 * cancel) or post one Resource to fansData or followsData. Community methods return RxJava
 * Observables whose API call starts only when subscribed, with AppRepository.subscribeWith
 * forwarding it to the emitter.
 */
package com.evsazo.game.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.my.FollowCommunityBean
import com.evsazo.game.api.beans.personalCenter.UserFansBean
import com.evsazo.game.api.beans.personalCenter.UserFollowAndFansBean
import com.evsazo.game.api.beans.personalCenter.UserFollowsBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.common.DataResult
import com.evsazo.game.ext.requestDataResult
import com.evsazo.game.utils.AppRepository
import event.MutableEvent
import io.reactivex.rxjava3.core.Observable
import resource.Resource
import resource.ResourceHelper
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.schedulers.Schedulers

class FansAndFollowVm : BaseViewModel() {

    var followAndFansData = MutableLiveData<UserFollowAndFansBean>()

    val fansData = MutableEvent<Resource<UserFansBean>>()
    val followsData = MutableEvent<Resource<UserFollowsBean>>()

    /**
     * The callback runs inside viewModelScope, so if the view model is cleared before the request
     * ends, the callback is never called.
     */
    fun cancel(userId: Int, result: (Result<*>) -> Unit) {
        viewModelScope.launch {
            result(requestDataResult {
                repository.userApi().cancelFollowUser(userId)
            })
        }
    }

    fun follow(userId: Int, result: (Result<*>) -> Unit) {
        viewModelScope.launch {
            result(requestDataResult {
                repository.userApi().followUser(userId)
            })
        }
    }

    //获得用户粉丝列表
    fun getUserFansList(userId: Int, page: Int, pageSize: Int) {
        viewModelScope.launch {
            val result = requestDataResult {
                repository.userApi()
                    .getUserFans(userId, page, pageSize, null)
            }
            // A Result is either success or failure, so each call posts exactly one Resource: this
            // success branch or the error branch below.
            if (result.isSuccess) {
                // The cast assumes the success value is the DataResult returned by getUserFans;
                // any other payload would throw inside the coroutine.
                @Suppress("UNCHECKED_CAST")
                fansData.post(ResourceHelper.success(result.getOrNull() as DataResult<UserFansBean>))
            }
            result.exceptionOrNull()
                ?.let { fansData.post(ResourceHelper.error(it)) }
        }
    }

    //获得用户关注列表
    fun getUserFollowList(userId: Int, page: Int, pageSize: Int) {
        viewModelScope.launch {
            val result = requestDataResult {
                repository.userApi()
                    .getUserFollows(userId, page, pageSize, null)
            }
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                followsData.post(ResourceHelper.success(result.getOrNull() as DataResult<UserFollowsBean>))
            }
            result.exceptionOrNull()
                ?.let { followsData.post(ResourceHelper.error(it)) }
        }
    }


    /**
     * With no subscribeOn here, the request starts on the subscriber's thread, unlike the two
     * community methods below. If userApi() returns null, the Observable never emits or completes.
     */
    fun getFollowCommunities(uid: String, page: Int): Observable<FollowCommunityBean> {
        return Observable.create { emitter ->
            repository.userApi()
                ?.getCommunityFollowers(uid, page)
                ?.let { AppRepository.subscribeWith(it, emitter) }
        }
    }

    /**
     * subscribeOn(Schedulers.io()) moves the subscription, and so the followCommunity call, off
     * the caller's thread.
     */
    fun observeCommunityFollow(communityId: String): Observable<BaseBean> {
        return Observable.create<BaseBean> { emitter ->
            repository.userApi()
                ?.followCommunity(communityId)
                ?.let { AppRepository.subscribeWith(it, emitter) }
        }.subscribeOn(Schedulers.io())
    }

    fun observeCommunityUnfollow(communityId: String): Observable<BaseBean> {
        return Observable.create<BaseBean> { emitter ->
            repository.userApi()
                ?.cancelFollowCommunity(communityId)
                ?.let { AppRepository.subscribeWith(it, emitter) }
        }.subscribeOn(Schedulers.io())
    }
}
