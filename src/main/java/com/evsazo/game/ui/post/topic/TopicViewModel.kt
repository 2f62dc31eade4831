/*
 * Loads topic pages, topic details and the user's followed topics, and follows or unfollows
 * topics, publishing each outcome as a Resource on a MutableEvent. Every method follows the same
 * steps: launch in viewModelScope, wrap one MainApi call in a cold flow, run that call on
 * Dispatchers.IO, turn any thrown exception into an error Resource, then post the single result to
 * an event. Follow and unfollow share followResult, so observers tell them apart by the state in
 * the pair.
 */
package com.evsazo.game.ui.post.topic

import androidx.lifecycle.viewModelScope
import app.net.MainApi
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.bean.TopicDetailBean
import com.evsazo.game.busibase.pop.http.body.resp.TopicListBean
import com.evsazo.game.busibase.pop.http.common.AppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import event.MutableEvent
import resource.Resource
import resource.ResourceHelper
import kotlinx.coroutines.launch

class TopicViewModel : BaseViewModel() {
    val topicList = MutableEvent<Resource<TopicListBean>>()
    val followTopicList = MutableEvent<Resource<List<AddTopicBean>>>()
    val topicDetail = MutableEvent<Resource<TopicDetailBean>>()
    /**
     * page and pageSize go to getTopicList unchanged, and each call posts exactly one Resource,
     * success or error, to topicList.
     */
    fun getTopicList(page: Int, pageSize: Int) {
        viewModelScope.launch {
            flow {
                emit(
                    ResourceHelper.fromDataResult(
                        MainApi.holder.instance().getTopicList(
                            page,
                            pageSize
                        )
                    )
                )
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    // catch sits after flowOn, so it also receives exceptions thrown by the
                    // network call on the IO thread; the error is posted to the same event as a
                    // success would be.
                    emit(ResourceHelper.fromError(it))
                }
                .collect {
                    // flowOn only moves the upstream, so collect and post run in viewModelScope's
                    // own dispatcher, not IO.
                    topicList.post(it)
                }
        }
    }

    fun getTopicDetails(id: Long) {
        viewModelScope.launch {
            flow {
                emit(
                    ResourceHelper.fromDataResult(
                        MainApi.holder.instance().getTopicDetail(
                            id
                        )
                    )
                )
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    emit(ResourceHelper.fromError(it))
                }
                .collect {
                    topicDetail.post(it)
                }
        }
    }

    fun getAllFollowTopicList() {
        viewModelScope.launch {
            flow {
                emit(
                    ResourceHelper.fromDataResult(
                        MainApi.holder.instance().getFollowedTopics()
                    )
                )
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    emit(ResourceHelper.fromError(it))
                }
                .collect {
                    followTopicList.post(it)
                }
        }
    }

    /**
     * state 0：取消关注 1：关注
     */
    fun followTopic(id: Long) {
        viewModelScope.launch {
            flow {
                val res = MainApi.holder.instance().followTopic(
                    id
                )
                // The response data is replaced by the requested id so that the success pair names
                // the topic that changed, e.g. followTopic(42) posts Success(42 to 1).
                res.data = id
                // A non-success response becomes ErrorState carrying the server's code and message
                // instead of throwing, so only exceptions from the call itself reach catch.
                if (res.isSuccess())
                    emit(Resource.Success(res.data!! to 1))
                else
                    emit(
                        Resource.ErrorState(
                            AppException(
                                res.getErrorCode(),
                                res.getErrorMsg()
                            )
                        )
                    )
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    emit(ResourceHelper.fromError(it))
                }
                .collect {
                    followResult.post(it)
                }
        }
    }

    fun followCancelTopic(id: Long) {
        viewModelScope.launch {
            flow {
                val res = MainApi.holder.instance().unfollowTopic(
                    id
                )
                res.data = id
                if (res.isSuccess())
                    // Same flow as followTopic but with state 0, e.g. followCancelTopic(42) posts
                    // Success(42 to 0).
                    emit(Resource.Success(res.data!! to 0))
                else
                    emit(
                        Resource.ErrorState(
                            AppException(
                                res.getErrorCode(),
                                res.getErrorMsg()
                            )
                        )
                    )
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    emit(ResourceHelper.fromError(it))
                }
                .collect {
                    followResult.post(it)
                }
        }
    }

    /**
     * Written by both follow methods as (topic id, state). It is declared after them but is
     * initialized during construction, before any method can run.
     */
    val followResult = MutableEvent<Resource<Pair<Long, Int>>>()
    val selectedTopic = MutableEvent<Pair<Int, AddTopicBean>>()
}
