/*
 * Drives an AI chat screen: it loads an intro and two sets of preset prompts, pages chat history
 * into LiveData, and streams replies from server-sent events. Replies, game cards and guide
 * results reach the UI as android.os.Message objects posted to a caller's Handler. The what, arg2
 * and a messageId in the data Bundle tell these results apart. Only one send stream is tracked at
 * a time, in sendJob, and starting a new send cancels the old one. The caller supplies
 * setMessageId and getMessageId, so stream events can store and read the current user and agent
 * message ids.
 */
package com.evsazo.game.ui.liaoliao.chat.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AiChatApi
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.aiChat.HistoryMessage
import com.evsazo.game.api.beans.aiChat.IntroduceBean
import com.evsazo.game.api.beans.aiChat.PresetPromptRandom
import com.evsazo.game.ext.SseEvent
import com.evsazo.game.ext.requestDataResult
import com.evsazo.game.ext.requestStream
import request.launchRequest
import resource.ResourceHelper
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class ChatViewModel(private val chatApi: AiChatApi) : ViewModel() {

    companion object

    // 忽略协程中未捕获的异常
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Builds a pooled Message. what is either a MessageType ordinal or -1, -2 or -3 for stream,
     * card and guide failures. arg2 tags the payload: 1 is reply text, 2 is game cards and 3 is
     * guides. The Bundle carries messageId under the key "messageId".
     */
    private fun buildMessage(what: Int, messageId: Long, arg2: Int = 0, obj: Any? = null): Message {
        val m = Message.obtain()
        m.what = what
        m.arg2 = arg2
        m.obj = obj
        // 将数据放入附加信息
        val bundle = Bundle()
        bundle.putLong("messageId", messageId)
        m.data = bundle
        return m
    }

    // 协程任务
    private var sendJob: Job? = null
    /**
     * Cancels the running send stream, if any; that stream's finally block then clears sendJob.
     */
    fun cancelSendJob() {
        sendJob?.cancel()
    }

    /**
     * 按游戏 ID 逐个加载游戏卡片, 结果通过 handler 发送
     */
    fun getChatGameCard(handler: Handler?, messageType: MessageType, gameId: Array<String>, agentMessageId: Long) {
        // Cards are fetched one id at a time, in order, and merged into one list. A null data is
        // skipped, but any thrown error fails the whole batch, so no partial list is posted. An
        // empty gameId array still posts an empty list.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val cards = ArrayList<Any>()
                for (id in gameId) {
                    chatApi.getGameCards(id).data?.let { cards.addAll(it) }
                }
                cards
            }.onSuccess {
                handler?.sendMessage(buildMessage(messageType.ordinal, agentMessageId, 2, it))
            }.onFailure {
                handler?.sendMessage(buildMessage(-2, agentMessageId, obj = it.message))
            }
        }
    }

    fun getChatGuide(handler: Handler?, messageType: MessageType, guides: Array<String>, agentMessageId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val jsonReqBuilder = JsonReqBuilder()
            // All guide ids go in a single request, as a JSON array under "ids".
            jsonReqBuilder.withParam("ids", JSONArray(guides))
            requestDataResult {
                chatApi.getGuideSimpleInfo(jsonReqBuilder.build())
            }.onSuccess {
                // Success posts the response's data, which may be null, with arg2 3; failure posts
                // what -3 with the error text.
                handler?.sendMessage(buildMessage(messageType.ordinal, agentMessageId, 3, it?.data))
            }.onFailure {
                handler?.sendMessage(buildMessage(-3, agentMessageId, obj = it.message))
            }
        }
    }

    fun getHistoryMessage(block: () -> Unit) {
        launchRequest(viewModelScope, { block.invoke() }) {
            requestDataResult {
                // On the first page minMessageId is null and an empty string is sent; later pages
                // send the smallest id seen so far.
                val minId = minMessageId?.toString() ?: ""
                chatApi.getAgentMessages(null, minId, "10")
            }.onSuccess { result ->
                val messages = result?.data
                if (messages != null) {
                    // The last element's id goes through updateMinMessageId, which can only lower
                    // the cursor; for example, cursor 120 and last id 101 give 101. An empty array
                    // leaves the cursor unchanged but still publishes an empty array.
                    updateMinMessageId(messages.lastOrNull()?.id)
                    historyLiveData.value = messages
                }
                // block is called on both result branches and is also passed as launchRequest's
                // error lambda.
                block.invoke()
            }.onFailure {
                block.invoke()
            }
        }
    }

    fun loadInitData(
        introduceBean: (IntroduceBean?) -> Unit,
        prompt1: (Array<PresetPromptRandom>?) -> Unit,
        prompt2: (Array<PresetPromptRandom>?) -> Unit,
        onError: (msg: String) -> Unit,
    ) {
        launchRequest(viewModelScope, { onError.invoke(it.toString()) }) {
            // The three requests start together and run concurrently; the awaits only fix the
            // order in which results are read. No callback runs until all three have returned, so
            // if any one throws, none of the three callbacks fire.
            val introduceTask = async { chatApi.getIntroduce() }
            val preset1Task = async { chatApi.getRandomPresetPrompts(1) }
            val preset2Task = async { chatApi.getRandomPresetPrompts(2) }
            val introduceRes = introduceTask.await()
            val preset1Res = preset1Task.await()
            val preset2Res = preset2Task.await()
            introduceBean(introduceRes.data)
            prompt1(preset1Res.data)
            prompt2(preset2Res.data)
        }
    }

    private fun reportError(handler: WeakReference<Handler>, messageId: Long, e: Exception) {
        // Converts the exception to the API error form and posts its errorMsg with what -1.
        handler.get()?.sendMessage(buildMessage(-1, messageId, obj = ResourceHelper.toApiException(e).errorMsg))
    }

    // ── SSE 消息分发 ──

    private fun dispatchSseEvent(
        handler: WeakReference<Handler>,
        event: SseEvent,
        setMessageId: (Long, Long) -> Unit,
        getMessageId: () -> Long,
    ) {
        // Started and Finished carry nothing to forward, and Success events with unknown event
        // names are ignored as well.
        when (event) {
            SseEvent.Started, SseEvent.Finished -> {}
            is SseEvent.Error -> reportError(handler, getMessageId(), ResourceHelper.toApiException(event.throwable))
            is SseEvent.Success -> {
                // A Success with no payload is dropped.
                val data = event.data ?: return
                when (data.event) {
                    "error" -> {
                        data.data?.let {
                            handler.get()?.sendMessage(buildMessage(-1, getMessageId(), obj = it))
                        }
                    }
                    "start" -> {
                        // The ids are stored through the caller's setter only when both are
                        // present.
                        val userMsgId = data.userMessageId
                        val agentMsgId = data.agentMessageId
                        if (userMsgId != null && agentMsgId != null) {
                            setMessageId(userMsgId.toLong(), agentMsgId.toLong())
                        }
                    }
                    "content" -> {
                        // Each content chunk is posted as reply text with arg2 1, tagged with the
                        // agent message id known at that moment.
                        data.data?.let {
                            handler.get()?.sendMessage(
                                buildMessage(
                                    MessageType.REPLY.ordinal, getMessageId(), 1, it
                                )
                            )
                        }
                    }
                    "end" -> {
                        data.data?.let {
                            handler.get()?.sendMessage(
                                buildMessage(
                                    MessageType.REPLY.ordinal, getMessageId(), 1, it
                                )
                            )
                        }
                        // The card and guide lookups start here with the id from getMessageId,
                        // before this event's own ids are stored below.
                        data.gameIds?.let {
                            getChatGameCard(handler.get(), MessageType.REPLY, it.toTypedArray(), getMessageId())
                        }
                        data.gameGuidIds?.let {
                            getChatGuide(handler.get(), MessageType.REPLY, it.toTypedArray(), getMessageId())
                        }
                        val userMsgId = data.userMessageId
                        val agentMsgId = data.agentMessageId
                        if (userMsgId != null && agentMsgId != null) {
                            setMessageId(userMsgId.toLong(), agentMsgId.toLong())
                        }
                        // A literal "[end]" chunk is posted last, after any final text, as a
                        // marker for the end of this reply.
                        handler.get()?.sendMessage(
                            buildMessage(MessageType.REPLY.ordinal, getMessageId(), 1, "[end]")
                        )
                    }
                }
            }
        }
    }

    /**
     * 发送预设消息
     *
     * @param handler 处理返回的回调
     * @param presetPromptId 预设消息 ID
     */
    fun sendPresetMessage(
        handler: Handler,
        presetPromptId: Int,
        setMessageId: (Long, Long) -> Unit,
        getMessageId: () -> Long
    ) {
        // cancel previous task
        sendJob?.cancel()
        // The coroutine holds the Handler only through a WeakReference; once it has been
        // collected, every post in dispatchSseEvent and reportError is skipped.
        sendJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val ref = WeakReference(handler)
            try {
                val json = JSONObject().apply {
                    put("presetPromptId", presetPromptId)
                }.toString()
                requestStream(
                    "api/3dm-ai/agent/chat/preset-message/send",
                    json
                ).collect { dispatchSseEvent(ref, it, setMessageId, getMessageId) }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, for example by a newer send, ends the job without
                // posting an error message.
                throw e
            } catch (e: Exception) {
                // Any other failure, from building the request to collecting the stream, is posted
                // as a -1 error for the current message id.
                reportError(ref, getMessageId(), e)
            } finally {
                // Cleared on every exit path: normal end, failure or cancellation, unless a newer
                // send has already replaced it.
                if (sendJob === coroutineContext[Job]) sendJob = null
            }
        }
    }

    /**
     * 发送用户消息
     *
     * @param msg 消息内容
     * @param handler 处理返回的回调
     */
    fun sendUserMessage(
        handler: Handler,
        msg: String,
        setMessageId: (Long, Long) -> Unit,
        getMessageId: () -> Long
    ) {
        // cancel previous task
        sendJob?.cancel()
        sendJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val ref = WeakReference(handler)
            try {
                val json = JSONObject().apply {
                    put("prompt", msg)
                }.toString()
                requestStream(
                    "api/3dm-ai/agent/chat/message/send",
                    json
                ).collect { dispatchSseEvent(ref, it, setMessageId, getMessageId) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                reportError(ref, getMessageId(), e)
            } finally {
                // The identity check stops a job that a newer send has replaced from clearing the
                // newer job's reference.
                if (sendJob === coroutineContext[Job]) sendJob = null
            }
        }
    }

    /**
     * Holds the latest history page; historyMessages hands out this same object.
     */
    private val historyLiveData = MutableLiveData<Array<HistoryMessage>>()
    val historyMessages: MutableLiveData<Array<HistoryMessage>>
        get() = historyLiveData

    // 分页加载时 首先获取 id
    var minMessageId: Long? = null
        /**
         * Written only inside the class, by updateMinMessageId.
         */
        private set

    // 对话 id
    var conversationId: String? = null

    // 只保留最小的消息 id
    fun updateMinMessageId(messageId: Long?) {
        // Keeps the smallest id. A null cursor takes messageId as it is, even null. A null
        // messageId returns with the cursor unchanged. Otherwise the smaller id wins: 50 and 40
        // give 40, and 40 and 60 keep 40.
        minMessageId = when (minMessageId) {
            null -> messageId
            else -> when (messageId) {
                null -> return
                else -> minOf(minMessageId!!, messageId)
            }
        }
    }
}
