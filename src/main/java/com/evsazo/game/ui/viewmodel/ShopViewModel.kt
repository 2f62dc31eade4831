package com.evsazo.game.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.s_2
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.shop.GameProductBean
import com.evsazo.game.api.beans.shop.OrderPayBean
import com.evsazo.game.api.beans.shop.ShopGameBuyBean
import com.evsazo.game.api.beans.shop.ShopNumPriceBean
import com.evsazo.game.api.beans.shop.ShopOrderDetailBean
import com.evsazo.game.api.beans.shop.ShopOrderUnPayDetailBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.common.AppException
import com.evsazo.game.ext.requestOfObservable
import ig.b_2
import app.reactive.h_2
import kotlinx.coroutines.launch
import app.ext.NewBaseBeanMapper
import okhttp3.RequestBody
import resource.Resource
import resource.ResourceHelper
import ug.a_2

class ShopViewModel : BaseViewModel() {


    fun fetchProductNumPrice(productSpecId: String?, buyCount: Int, point: String?): h_2<NewBaseBean<ShopNumPriceBean>>? {
        val json = JsonReqBuilder()
        // productSpecId and point are nullable and are handed to the builder unchanged.
        json.withParam("productSpecId", productSpecId)
        json.withParam("quantity", buyCount)
        json.withParam("point", point)
        // Each ?. step yields null instead of making the call when the API or an earlier stage is
        // null, so callers must handle a null return.
        return getRepository().getShopApi()?.purchasePrice(json.build())?.J(a_2.b())?.z(b_2.e())
    }


    fun submitPayment(json: RequestBody): h_2<NewBaseBean<Map<String, String>>>? {
        return getRepository().getShopApi()?.generateOrderLegacy(json)?.J(a_2.b())?.z(b_2.e())

    }

    fun fetchGameBuy(productId: Long): h_2<NewBaseBean<ShopGameBuyBean>>? {
        return getRepository().getShopApi()?.getProductInfo(productId)?.J(a_2.b())?.z(b_2.e())

    }

    /** 商品信息 */
    private val gameProductLive = MutableLiveData<Resource<GameProductBean>>()

    fun getGameProductLive(): MutableLiveData<Resource<GameProductBean>> {
        return gameProductLive
    }

    /**
     * 查询商品信息
     */
    fun getGameProductInfo(productId: Long) {
        viewModelScope.launch {
            requestOfObservable { getRepository().getShopApi().getProductInfoV2(productId) }
                .onSuccess {
                    // Unlike loadUnPayOrderDetail, there is no isSuccess check here. Whatever
                    // NewBaseBeanMapper.toResult returns for the response is posted as is.
                    val res = NewBaseBeanMapper.toResult(it)
                    gameProductLive.l(res)
                }.onFailure {
                    // Request exceptions reach observers as an error Resource rather than being
                    // thrown.
                    gameProductLive.l(ResourceHelper.error(it))
                }
        }
    }


    private val unPayOrderLive = MutableLiveData<Resource<ShopOrderUnPayDetailBean>>()

    fun getUnPayOrderLive(): MutableLiveData<Resource<ShopOrderUnPayDetailBean>> {
        return unPayOrderLive
    }


    @SuppressLint("CheckResult")
    fun fetchOrderDetail(orderSn: String?): h_2<NewBaseBean<Map<String, String>>>? {
        return getRepository().getShopApi()?.getOrderStatus(orderSn)
            ?.J(a_2.b())?.z(b_2.e())
    }

    fun createOrderPay(orderNo: String, channel: String?, bizType: String = "MALL"): h_2<NewBaseBean<OrderPayBean>>? {
        val json = JsonReqBuilder()
        json.withParam("orderNo", orderNo)
        json.withParam("channel", channel)
        // type is always "APP". Only bizType can vary, and it defaults to "MALL".
        json.withParam("type", "APP")
        json.withParam("bizType", bizType)
        return getRepository().getShopApi()
            ?.payOrder(json.build())
            ?.J(a_2.b())?.z(b_2.e())
    }

    var orderDetailLive = MutableLiveData<ShopOrderDetailBean>()
    var unPayOrderDetailLive = MutableLiveData<ShopOrderUnPayDetailBean>()
    fun loadUnPayOrderDetail(orderSn: String) {
        viewModelScope.launch {
            requestOfObservable { getRepository().getShopApi().getOrderDetail(orderSn) }
                .onSuccess {
                    // A response that arrives but is not marked successful becomes an error
                    // carrying the server code and message, so observers of unPayOrderLive handle
                    // it like a request failure.
                    if (it.isSuccess()) {
                        unPayOrderLive.n(NewBaseBeanMapper.toResult(it))
                    } else {
                        unPayOrderLive.n(ResourceHelper.error(AppException(it.code, it.msg)))
                    }
                }.onFailure {
                    // The failure message goes to s_2.k before the error is posted to
                    // unPayOrderLive.
                    s_2.k(it.message)
                    unPayOrderLive.n(ResourceHelper.error(it))
                }
        }
    }

    @SuppressLint("CheckResult")
    fun checkOrderPaid(orderSn: String?): h_2<NewBaseBean<Boolean>>? {
        val json = JsonReqBuilder()
        json.withParam("orderNo", orderSn)
        return getRepository().getShopApi()?.cancelOrder(json.build())
            ?.J(a_2.b())?.z(b_2.e())

    }
}
