/*
 * Backs the message screens: it loads paged reply, like, collect and follow records, recent
 * one-to-one chat history, an article's review status, and reports a viewed group notice. The four
 * record loaders share one pattern: a network call on the IO dispatcher is wrapped into a
 * Resource, and the result is pushed into that record type's event holder, which the screen reads
 * through the matching getter. Chat history is read from the NIM message service and published to
 * the messages LiveData. The review-status request and the notice report are returned to the
 * caller rather than stored.
 */
package com.evsazo.game.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.evsazo.game.api.beans.ArticleVerifyStatusBean
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.bean.MessageFollowListBean
import com.evsazo.game.busibase.bean.MessageReplyListBean
import com.evsazo.game.greendao.MessageConversationEntity
import com.evsazo.game.utils.AppRepository
import event.MutableEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.net.MainApi
import resource.Resource
import resource.ResourceHelper
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable

class ConversationViewModel : BaseViewModel() {
    var compositeDisposable = CompositeDisposable()

    private val conversations = MutableLiveData<List<MessageConversationEntity>>() // 用于存储会话列表数据
    private val messages = MutableLiveData<List<IMMessage>>()
    private val replyRecords = MutableEvent<Resource<MessageReplyListBean>>()
    private val likeRecords = MutableEvent<Resource<MessageReplyListBean>>()
    private val collectRecords = MutableEvent<Resource<MessageReplyListBean>>()
    private val followRecords = MutableEvent<Resource<MessageFollowListBean>>()

    /**
     * Returns a cold Observable, so nothing is sent until the caller subscribes; the request then
     * runs on the IO scheduler and results arrive on the main thread. The result is null when
     * getCommunityApi() returns null, so callers must check for null before subscribing.
     */
    fun getArticleVerifyStatus(contentId: Long, contentTypeId:Int): Observable<NewBaseBean<ArticleVerifyStatusBean>>? {
        return AppRepository.getInstance().getCommunityApi()?.getContentVerifyStatus(contentId,contentTypeId)?.subscribeOn(
            Schedulers.io()
        )?.observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    fun getCollectRecordList(page:Int, pageSize:Int){
        viewModelScope.launch {
            // flowOn(Dispatchers.IO) moves only this upstream block onto IO. catch sits below it,
            // so a thrown request error becomes an error Resource and still reaches collect.
            // collect runs in viewModelScope on its own dispatcher, which is where the event's
            // value is assigned.
            flow {
                emit(ResourceHelper.fromDataResult(MainApi.getInstance().getCollectedMeItems(page,pageSize)))
            }.flowOn(Dispatchers.IO)
                .catch { emit(ResourceHelper.fromThrowable(it)) }
                .collect {
                    collectRecords.value = it
                }
        }
    }
    fun getCollectRecords(): MutableEvent<Resource<MessageReplyListBean>> {
        return collectRecords
    }

    fun getFollowRecordList(page:Int, pageSize:Int){
        viewModelScope.launch {
            flow {
                // Same flow shape as getCollectRecordList, but it uses the follow endpoint and a
                // follow-specific bean type.
                emit(ResourceHelper.fromDataResult(MainApi.getInstance().getFollowMeItems(page,pageSize)))
            }.flowOn(Dispatchers.IO)
                .catch { emit(ResourceHelper.fromThrowable(it)) }
                .collect {
                    followRecords.value = it
                }
        }
    }
    fun getFollowRecords(): MutableEvent<Resource<MessageFollowListBean>> {
        return followRecords
    }

    fun getLikeRecordList(page:Int,pageSize:Int) {
        viewModelScope.launch {
            flow {
                // Same shape as the other record loaders; the result lands in likeRecords.
                emit(ResourceHelper.fromDataResult(MainApi.getInstance().getLikeMeItems(page,pageSize)))
            }.flowOn(Dispatchers.IO)
                .catch { emit(ResourceHelper.fromThrowable(it)) }
                .collect {
                    likeRecords.value = it
                }
        }
    }
    fun getLikeRecords(): MutableEvent<Resource<MessageReplyListBean>> {
        return likeRecords
    }

    fun loadMessages(sessionId: String, limit: Int) {
        // An empty message stamped with the current time anchors the query. QUERY_OLD then walks
        // backwards from now and returns at most limit of the newest messages in this P2P session.
        val anchor: IMMessage = MessageBuilder.createEmptyMessage(
            sessionId,
            SessionTypeEnum.P2P,
            System.currentTimeMillis()
        )
        // When not logged in, no query is made and messages keeps whatever value it already had.
        if (IMManager.isLoggedIn()) {
            val future: InvocationFuture<List<IMMessage>> = NIMClient.getService(MsgService::class.java)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, limit, false)
            future.setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(imMessages: List<IMMessage>?) {
                    // A null or empty result leaves the previous list in place. Only onFailed and
                    // onException replace it with an empty list.
                    if (imMessages != null && imMessages.isNotEmpty()) {
                        messages.value = imMessages
                    }
                }

                override fun onFailed(code: Int) {
                    messages.value = arrayListOf()
                }

                override fun onException(exception: Throwable) {
                    messages.value = arrayListOf()
                }
            })
        }
    }

    fun getReplyRecordList(page:Int, pageSize:Int){
        viewModelScope.launch {
            flow {
                // Same shape as the other record loaders; the result lands in replyRecords.
                emit(ResourceHelper.fromDataResult(MainApi.getInstance().getReplyMeItems(page, pageSize)))
            }.flowOn(Dispatchers.IO)
                .catch { emit(ResourceHelper.fromThrowable(it)) }
                .collect {
                    replyRecords.value = it
                }
        }
    }
    fun getReplyRecords(): MutableEvent<Resource<MessageReplyListBean>> {
        return replyRecords
    }

    fun getMessages(): LiveData<List<IMMessage>> {
        return messages
    }

    /**
     * The flow is cold, so the notice is only reported when the caller collects it. catch sits
     * above flowOn, so the request and the mapping of any error both run on IO, and the collector
     * receives a single Resource either way.
     */
    fun reportNotification(noticeId: Long): Flow<Resource<String>> = flow {
        emit(ResourceHelper.fromDataResult(MainApi.getInstance().viewGroupNotice(noticeId)))
    }.catch {
        emit(ResourceHelper.fromThrowable<String>(it))
    }.flowOn(Dispatchers.IO)

}
