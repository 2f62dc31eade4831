/*
 * Backs a chat dialog: it loads paged history and quick questions into LiveData, streams an agent
 * reply over server-sent events, and posts like/dislike feedback. sceneMessageSend runs one stream
 * job at a time and passes each event to handleSseEvent. That method turns events into
 * android.os.Message objects through buildMessage and sends them to the caller's Handler. Failures
 * go through postError, and the end of a reply can start getChatGameCard. Each Message carries a
 * MessageType ordinal (or -1/-2 for errors) in what, a content code in arg2, the payload in obj
 * and the id under "messageId" in its Bundle.
 */
package com.evsazo.game.ui.liaoliao.chat.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AiChatApi
import resource.Resource
import resource.ResourceHelper
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.evsazo.game.api.beans.aiChat.HistoryMessage
import com.evsazo.game.api.beans.aiChat.QuickQuestionsResponse
import com.evsazo.game.api.beans.aiChat.SceneMessageSendRequest
import com.evsazo.game.api.request.AiChatCancelFeedBackReq
import com.evsazo.game.api.request.AiChatFeedBackReq
import com.evsazo.game.ext.SseEvent
import com.evsazo.game.ext.requestDataResult
import com.evsazo.game.ext.requestStream
import com.evsazo.game.ui.liaoliao.chat.fragment.MessageType
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatDialogVm(private val chatApi: AiChatApi) : ViewModel() {

    /**
     * Holds the running stream. It is replaced on every send and cleared by that coroutine's
     * finally block only while it still points at it.
     */
    private var job: Job? = null

    /**
     * Swallows any uncaught exception from coroutines it is added to, so such failures end
     * silently instead of reaching the default handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    val historyResult = MutableLiveData<Resource<Array<HistoryMessage>>>()

    var currentScene: String = ""

    // 只保留最小的消息id，传入null时不修改
    var minMessageId: Long? = null
        set(value) {
            // Example: null then 50 gives 50, then 80 keeps 50, then 30 gives 30. Assigning null
            // hits return, which exits the setter without assigning, so the cursor stays as it
            // was.
            field = if (field == null) {
                value ?: return
            } else {
                value?.let { minOf(field!!, it) } ?: return
            }
        }

    /**
     * 加载历史消息
     * @param scene       用户聊天Key
     */
    fun getHistoryMessage(scene: String) {
        // Runs on IO, so results are delivered with postValue rather than by setting value.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            requestDataResult {
                val sceneId = AiChatApi.scenes[scene]
                // minMessageId is the paging cursor; it is null on the first load.
                chatApi.getAgentMessagesPage(sceneId = sceneId, messageId = minMessageId)
            }.onSuccess {
                // A null response or null data posts nothing, so observers get no update for that
                // call.
                it?.data?.run {
                    if (isEmpty()) {
                        historyResult.postValue(Resource.empty())
                    } else {
                        // The last item's id becomes the next cursor, but the setter only accepts
                        // it if it is smaller than the current one.
                        minMessageId = last().id
                        historyResult.postValue(Resource.success(this))
                    }
                }
            }.onFailure {
                historyResult.postValue(ResourceHelper.error(it))
            }
        }
    }

    /**
     * 加载列表问题
     * @param scene scene
     */
    val quickQuestionsResult = MutableLiveData<Resource<QuickQuestionsResponse>>()
    fun loadInitData(scene: String, id: Long) {
        // Runs on the scope's default dispatcher, so value is set directly.
        viewModelScope.launch {
            requestDataResult {
                // Non-positive ids mean "no message". Example: 0 becomes null, 42 stays 42.
                val msgid = if (id > 0) id else null
                chatApi.getQuickQuestions(scene, msgid)
            }.onSuccess {
                quickQuestionsResult.value = ResourceHelper.success(it)
            }.onFailure {
                quickQuestionsResult.value = ResourceHelper.error(it)
            }
        }
    }

    /**
     * 处理消息发送事件
     * @param handler        消息生产者
     * @param request        消息体
     * @param setMessageId   消息id的映射回调
     * @param getMessageId   消息id的获取回调
     */
    fun sceneMessageSend(handler: Handler, request: SceneMessageSendRequest, setMessageId: (Long, Long) -> Unit, getMessageId: () -> Long) {
        // 取消任务：保证同一时间只有一个请求
        job?.cancel()
        // Launched only after the previous job has been cancelled.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The coroutine holds the handler weakly, so once the handler is collected, sends are
            // dropped.
            val weakReference = WeakReference(handler)
            try {
                val json = Gson().toJson(request)
                requestStream(url = "api/3dm-ai/agent/scenes/message/send", json = json).collect {
                    handleSseEvent(weakReference, it, setMessageId, getMessageId)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling from a newer send or from cancelJob stops the
                // coroutine without sending an error message.
                throw e
            } catch (e: Exception) {
                // Any other failure, from serialization or the stream, reaches the handler as a
                // what = -1 message.
                postError(weakReference, getMessageId(), e)
            } finally {
                // The identity check matters when send A is followed by send B. A is cancelled,
                // and its finally runs after job already holds B. It must not clear B, or
                // cancelJob could no longer stop B.
                if (job === coroutineContext[Job]) job = null
            }
        }
    }

    /**
     * 处理SSE事件
     * @param weakReference 消息生产者
     * @param event 数据
     * @param addMessageId 消息存储
     */
    private fun handleSseEvent(
        weakReference: WeakReference<Handler>, event: SseEvent, addMessageId: (Long, Long) -> Unit, getAgentMessageId: () -> Long
    ) {
        when (event) {
            is SseEvent.Success -> {
                // A Success event without data is ignored.
                val data = event.data ?: return
                when (data.event) {
                    "start" -> {   // 首次对话开始，包含用户消息ID和智能体消息ID
                        // Both ids are required. If either is missing, no mapping is recorded.
                        val userMessageId = data.userMessageId ?: return
                        val agentMessageId = data.agentMessageId ?: return
                        addMessageId(userMessageId, agentMessageId)
                    }
                    "content" -> {   // 流式返回内容
                        data.data?.let {
                            // arg2 = 1 marks a text chunk. The id is read from getAgentMessageId
                            // for each event, so it reflects whatever mapping "start" recorded.
                            val message = buildMessage(MessageType.REPLY.ordinal, getAgentMessageId(), 1, it)
                            weakReference.get()?.sendMessage(message)
                        }
                    }
                    "end" -> {   // 对话结束，包含完整的智能体回复内容和消息ID
                        data.data?.let {
                            val message = buildMessage(MessageType.REPLY.ordinal, getAgentMessageId(), 1, it)
                            weakReference.get()?.sendMessage(message)
                        }
                        // Cards are fetched in a separate coroutine, so their message may arrive
                        // after the "[end]" marker below.
                        data.gameIds?.let {
                            getChatGameCard(weakReference.get(), MessageType.REPLY, it.toTypedArray(), getAgentMessageId())
                        }
                        data.references?.let {
                            // Only NEWS, GUIDE and WEB references are kept, and they are sent as
                            // one list with arg2 = 3.
                            val references = it.filter { item -> item.type == "NEWS" || item.type == "GUIDE" || item.type == "WEB" }
                            val message = buildMessage(MessageType.REPLY.ordinal, getAgentMessageId(), 3, references)
                            weakReference.get()?.sendMessage(message)
                        }
                        val userMessageId = data.userMessageId
                        val agentMessageId = data.agentMessageId
                        // Ids repeated on "end" are recorded again, but only when both are
                        // present.
                        if (userMessageId != null && agentMessageId != null) {
                            addMessageId(userMessageId, agentMessageId)
                        }
                        // The literal "[end]" text chunk is always sent last for an "end" event
                        // and is the only completion signal the handler receives.
                        val endMessage = buildMessage(MessageType.REPLY.ordinal, getAgentMessageId(), 1, "[end]")
                        weakReference.get()?.sendMessage(endMessage)
                    }
                    "error" -> {   // 错误内容
                        data.data?.let {
                            // Server-reported errors use what = -1 with code 0 and the raw text as
                            // obj.
                            val message = buildMessage(-1, getAgentMessageId(), 0, it)
                            weakReference.get()?.sendMessage(message)
                        }
                    }
                }
            }
            is SseEvent.Error -> {
                LogUtils.e(event.throwable.message)
                // Stream-level errors are logged and then sent in the same -1 error format as
                // thrown exceptions.
                postError(weakReference, getAgentMessageId(), ResourceHelper.toApiException(event.throwable))
            }
            // Started and Finished produce no message.
            SseEvent.Finished, SseEvent.Started -> {}
        }
    }

    /**
     * 函数说明 构建消息体
     * @param what        消息unique
     * @param obj         实际载体
     * @param messageId  消息id
     * @param code        对应数据类型unique
     */
    private fun buildMessage(what: Int, messageId: Long, code: Int = 0, obj: Any? = null) = Message.obtain().let {
        it.what = what
        it.arg2 = code
        it.obj = obj
        // The receiver reads the id back with data.getLong("messageId").
        val bundle = Bundle()
        bundle.putLong("messageId", messageId)
        it.data = bundle
        return@let it
    }

    /**
     * 函数说明 处理异常
     * @param weakReference 消息分发器
     * @param e 异常
     * @param messageId 消息id
     */
    private fun postError(weakReference: WeakReference<Handler>, messageId: Long, e: Exception) {
        val apiException = ResourceHelper.toApiException(e)
        // Only errorMsg is sent, not the exception itself.
        val message = buildMessage(-1, messageId, 0, apiException.errorMsg)
        weakReference.get()?.sendMessage(message)
    }

    /**
     * 函数说明 喜欢/不喜欢
     * @param userMsgId 用户消息id
     * @param agentMsgId 智能体消息id
     */
    fun feedBack(userMsgId: Long, agentMsgId: Long, feedbackType: String, feedbackCode: String?, feedbackTxt: String?) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The result is discarded. Feedback is fire-and-forget, and failures produce no
            // callback.
            requestDataResult {
                // feedbackCode is sent as dislikeReason.
                val request = AiChatFeedBackReq(
                    agentMessageId = agentMsgId, dislikeReason = feedbackCode, feedbackType = feedbackType, textComment = feedbackTxt, userMessageId = userMsgId
                )
                chatApi.sendMessageFeedback(request)
            }
        }
    }

    /**
     * 取消评论
     * @param userMsgId   用户消息id
     * @param agentMsgId 智能体消息id
     */
    fun feedBackCancel(userMsgId: Long, agentMsgId: Long) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            requestDataResult {
                // Like feedBack, the outcome is not reported to the caller.
                chatApi.cancelMessageFeedback(AiChatCancelFeedBackReq(userMessageId = userMsgId, agentMessageId = agentMsgId))
            }
        }
    }

    /**
     * 该函数的功能用于根据游戏ID获取游戏卡片信息。
     * @param handler  消息事件监听器
     * @param messageType 消息类型
     * @param gameId 游戏ID
     * @param agentMessageId  消息id
     */
    fun getChatGameCard(handler: Handler?, messageType: MessageType, gameId: Array<String>, agentMessageId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // Calls getGameCards once per id, one after another, and concatenates the results,
                // treating null data as empty. Example: ids "a" and "b" returning 2 cards and null
                // give 2 cards. If any call throws, the whole list is lost.
                gameId.flatMap { chatApi.getGameCards(it).data.orEmpty() }
            }.onSuccess {
                // arg2 = 2 marks a list of game cards.
                handler?.sendMessage(buildMessage(messageType.ordinal, agentMessageId, 2, it))
            }.onFailure {
                // Failures use what = -2, which is separate from the -1 used for chat errors.
                handler?.sendMessage(buildMessage(-2, agentMessageId, 0, it.message))
            }
        }

    }

    /**
     * 取消任务
     */
    fun cancelJob() {
        job?.run {
            // Only cancels the job. The reference is cleared by the coroutine's own finally block.
            cancel()
        }
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
