/*
 * Wraps order-related MainApi calls for shop screens. Most methods return cold flows that run the
 * call on the IO dispatcher, emit the result as a success Resource and turn any thrown error into
 * an error Resource, so a collector gets one value and no exception. Nothing is requested until
 * such a flow is collected. refreshOrderList and loadUnPayOrderDetail instead launch in
 * viewModelScope and push into orderListState and orderDetailData.
 */
package com.evsazo.game.ui.shop

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.bean.OrderBean
import com.evsazo.game.busibase.bean.PacketDetailBean
import com.evsazo.game.busibase.pop.http.body.resp.OrderListBean
import com.evsazo.game.busibase.pop.http.common.AppException
import com.evsazo.game.ext.requestDataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import event.MutableEvent
import app.net.MainApi
import resource.Resource
import resource.ResourceHelper

class OrderListViewModel : BaseViewModel() {

    /**
     * Kept private so only refreshOrderList can emit into it; screens read it through
     * orderListState. With no replay, a result emitted while nobody collects is dropped.
     */
    private val orderListFlow = MutableSharedFlow<Resource<OrderListBean>>()
    val orderListState = orderListFlow.asSharedFlow()

    val hotRecommendGames = MutableEvent<HotRecommendGameBean>()

    val loadingFlow = MutableSharedFlow<Boolean>()

    val copyCdKeyResult = MutableSharedFlow<String>()

    val toastFlag = MutableSharedFlow<Boolean>()

    val orderDetailData = MutableEvent<Resource<OrderBean>>()

    /**
     * Each collection sends a new copyMallOrder request keyed by the order's detail number.
     */
    fun copyCdKey(orderSn: String): Flow<Resource<String>> {
        return flow {
            val params = JsonReqBuilder()
                .withParam("orderDetailNo", orderSn).build()
            val response = MainApi.getInstance().copyMallOrder(params)

            emit(ResourceHelper.success(response))
        }.flowOn(Dispatchers.IO)
            .catch { emit(ResourceHelper.error(it)) }
    }

    fun getOrderList(orderType: Int?, pageNo: Int, limit: Int, isV2: Int): Flow<Resource<OrderListBean>> {
        return flow {
            emit(
                ResourceHelper.success(
                    MainApi.getInstance().getAppOrderList(orderType, pageNo, limit, isV2)
                )
            )
        }.catch {
            emit(ResourceHelper.error(it))
        }.flowOn(Dispatchers.IO)
    }

    fun refreshOrderList(pageNo: Int, limit: Int) {
        // The launch is tied to the ViewModel, so a pending refresh stops when the ViewModel is
        // cleared.
        viewModelScope.launch {
            flow {
                emit(
                    ResourceHelper.success(
                        MainApi.getInstance().getConsultOrderList(pageNo, limit)
                    )
                )
            }.flowOn(Dispatchers.IO)
                .catch {
                    emit(ResourceHelper.error(it))
                }
                .collect {
                    // Both success and error results reach orderListState, so observers must check
                    // the Resource state.
                    orderListFlow.emit(it)
                }
        }
    }

    /**
     * 获取兑换订单详情
     */
    fun getPacketExchangeOrderDetails(orderDetailNo: String): Flow<Resource<PacketDetailBean>> {
        return flow {
            emit(ResourceHelper.success(MainApi.getInstance().getPacketDetail(orderDetailNo)))
        }.flowOn(Dispatchers.IO).catch {
            emit(ResourceHelper.error(it))
        }
    }

    /**
     * 获取 Packet 订单列表
     */
    fun getPacketOrderList(orderType: Int?, pageNo: Int, limit: Int, isV2: Int): Flow<Resource<OrderListBean>> {
        return flow {
            emit(
                ResourceHelper.success(
                    MainApi.getInstance().getBlindBoxOrderList(orderType, pageNo, limit, isV2)
                )
            )
        }.catch {
            emit(ResourceHelper.error(it))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Posts exactly one Resource to orderDetailData for each call.
     */
    fun loadUnPayOrderDetail(orderNo: String) {
        viewModelScope.launch {
            requestDataResult {
                MainApi.getInstance().getOrderDetail(orderNo)
            }.onSuccess {
                // A response that arrives but is not marked successful is still posted as an
                // error.
                if (it!!.isSuccess()) {
                    orderDetailData.postValue(ResourceHelper.success(it))
                } else {
                    orderDetailData.postValue(
                        ResourceHelper.error(
                            AppException(
                                it.code ?: -1,
                                it.msg
                            )
                        )
                    )
                }
            }.onFailure {
                // Transport failures are logged, then posted as errors like failed responses.
                LogUtils.e(it.message)
                orderDetailData.postValue(ResourceHelper.error(it))
            }
        }
    }

    /**
     * Resolves to the Boolean from hasGameItem for the given Steam id, or an error Resource if the
     * call throws.
     */
    fun hasSteamGame(steamId: Long): Flow<Resource<Boolean>> {
        return flow {
            emit(ResourceHelper.success(MainApi.getInstance().hasGameItem(steamId)))
        }.flowOn(Dispatchers.IO).catch {
            emit(ResourceHelper.error(it))
        }
    }
}
