/*
 * Wraps the blind-box packet exchange API calls for a one-to-one chat as cold flows, and posts tip
 * messages into the chat when an exchange succeeds or is cancelled. Each request method returns a
 * flow that calls one MainApi service method only when it is collected. It wraps the result with
 * ResourceHelper.fromResult and turns any thrown error into ResourceHelper.fromError, so a
 * collector receives one resource value either way. Nothing is cached, so every collection sends a
 * new request. The two send methods only log their outcome.
 */
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel

import android.util.Log
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.common.ui.viewmodel.BaseViewModel
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.evsazo.game.busibase.bean.PacketBean
import com.evsazo.game.busibase.pop.http.body.PacketPickReq
import app.net.MainApi
import resource.ResourceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChatPacketViewModel : BaseViewModel() {

    /**
     * Default MutableSharedFlow settings keep no replay, so a collector that subscribes after an
     * emit misses that value.
     */
    var exchangeSuccessFlow = MutableSharedFlow<Boolean>()
    var cancelExchangeFlow = MutableSharedFlow<Boolean>()


    /**
     * Passes a fixed 20 as the second argument to the exchange-orders call.
     */
    fun getPacketList(
        orderDetailId: Long?,
    ) = flow {
        emit(
            ResourceHelper.fromResult(
                MainApi.holder.get().getAvailableExchangeOrders(
                    orderDetailId,
                    20
                )
            )
        )
    }.flowOn(Dispatchers.IO).catch {
        emit(ResourceHelper.fromError(it))
    }


    fun startPacketExchange(chatUserId: Long) = flow {
        emit(
            ResourceHelper.fromResult(
                MainApi.holder.get().startBlindBoxExchange(chatUserId)
            )
        )
    }.catch {
        emit(ResourceHelper.fromError(it))
    }.flowOn(Dispatchers.IO)


    fun getPacketExchangeDetails(chatUserId: Long) = flow {
        emit(
            ResourceHelper.fromResult(
                MainApi.holder.get().getBlindBoxExchangeByChatUser(
                    chatUserId
                )
            )
        )
    }.catch {
        emit(ResourceHelper.fromError(it))
    }.flowOn(Dispatchers.IO)

    fun getPacketExchangeDetailsById(exchangeId: String) = flow {
        emit(
            ResourceHelper.fromResult(
                MainApi.holder.get().getBlindBoxExchangeById(
                    exchangeId
                )
            )
        )
    }.catch {
        emit(ResourceHelper.fromError(it))
    }.flowOn(Dispatchers.IO)

    /**
     * Only each bean's orderDetailId is sent, in list order, together with the exchange id; an
     * empty list sends an empty id list.
     */
    fun pickedPacket(orderList: ArrayList<PacketBean>, exchangeId: Long) = flow {
        val orderIdArr = arrayListOf<Long>()
        orderList.forEach { bean ->
            orderIdArr.add(bean.orderDetailId)
        }
        emit(
            ResourceHelper.fromResult(
                MainApi.holder.get().chooseExchangeOrder(
                    PacketPickReq(orderIdArr, exchangeId)
                )
            )
        )
    }.catch {
        emit(ResourceHelper.fromError(it))
    }.flowOn(Dispatchers.IO)


    fun doPacketExchange(exchangeId: String) = flow {
        emit(
            ResourceHelper.fromResult(
                MainApi.holder.get().confirmBlindBoxExchange(
                    exchangeId
                )
            )
        )
    }.catch {
        emit(ResourceHelper.fromError(it))
    }.flowOn(Dispatchers.IO)


    fun cancelPacketExchange(exchangeId: String) = flow {
        emit(
            ResourceHelper.fromResult(
                MainApi.holder.get().cancelBlindBoxExchange(
                    exchangeId
                )
            )
        )
    }.catch {
        emit(ResourceHelper.fromError(it))
    }.flowOn(Dispatchers.IO)


    /**
     * Creates a one-to-one tip message in the session and sends it without waiting for the result.
     */
    fun sendPacketExchangeMessage(sessionId: String) {
        val message = MessageBuilder.createTipMessage(
            sessionId,
            SessionTypeEnum.P2P
        ).apply {
            this.content = "福袋交换成功，点击查看订单"
            // The exchangeState extension is set only on the success tip; the cancel tip below has
            // no extension, which lets receivers tell the two apart.
            setRemoteExtension(mapOf("exchangeState" to "true"))
        }
        // Success, failure and exception callbacks only write to the log, so the caller gets no
        // result and send failures are not retried.
        ChatRepo.sendMessage(message, false, object : FetchCallback<Void> {
            override fun onSuccess(param: Void?) {
                Log.d("PacketLog", "param")
            }

            override fun onFailed(code: Int) {
                Log.d("PacketLog", "code=" + code)
            }

            override fun onException(exception: Throwable) {
                Log.d("PacketLog", "exception")
            }
        })
    }

    fun sendCancelPacketExchangeMessage(sessionId: String) {
        val message = MessageBuilder.createTipMessage(
            sessionId,
            SessionTypeEnum.P2P
        )
        // Sets fixed tip text with no remote extension.
        message.content = "福袋交换已取消"
        ChatRepo.sendMessage(message, false, object : FetchCallback<Void> {
            override fun onSuccess(param: Void?) {
                Log.d("PacketLog", "param")
            }

            override fun onFailed(code: Int) {
                Log.d("PacketLog", "code=" + code)
            }

            override fun onException(exception: Throwable) {
                Log.d("PacketLog", "exception")
            }
        })
    }
}
