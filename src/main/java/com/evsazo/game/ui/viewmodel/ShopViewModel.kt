/*
 * Wraps the shop API calls for pricing, product info, order creation, payment, cancellation, order
 * confirmation, game detail and cart count. Some methods only build a request and return an
 * Observable that already runs on the io scheduler and delivers on the main thread. The caller
 * must subscribe to those Observables. Other methods subscribe themselves, through
 * requestOfObservable in viewModelScope or through addDisposable, and push the outcome into
 * LiveData fields for the UI to observe. The confirm-order and cart calls also send the access
 * token read by token().
 */
package com.evsazo.game.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.shop.GameProductBean
import com.evsazo.game.api.beans.shop.OrderPayBean
import com.evsazo.game.api.beans.shop.ShopCancelOrderType
import com.evsazo.game.api.beans.shop.ShopGameDetailBean
import com.evsazo.game.api.beans.shop.ShopGameOrderListBean
import com.evsazo.game.api.beans.shop.ShopGameBuyBean
import com.evsazo.game.api.beans.shop.ShopNumPriceBean
import com.evsazo.game.api.beans.shop.ShopOrderDetailBean
import com.evsazo.game.api.beans.shop.ShopOrderUnPayDetailBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.base.MyApplication
import com.evsazo.game.constant.Constant
import com.evsazo.game.busibase.pop.http.common.AppException
import com.evsazo.game.ext.requestOfObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch
import app.ext.toResult
import okhttp3.RequestBody
import resource.Resource
import resource.ResourceHelper
import io.reactivex.rxjava3.schedulers.Schedulers

class ShopViewModel : BaseViewModel() {


    /**
     * Builds the price query from spec id, quantity and point. Because of the ?. chain, the result
     * is null whenever getShopApi() returns null.
     */
    fun fetchProductNumPrice(productSpecId: String?, buyCount: Int, point: String?): Observable<NewBaseBean<ShopNumPriceBean>>? {
        val json = JsonReqBuilder()
        json.withParam("productSpecId", productSpecId)
        json.withParam("quantity", buyCount)
        json.withParam("point", point)
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(main) lets the
        // caller's callbacks touch views directly.
        return repository.getShopApi()?.purchasePrice(json.build())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * The caller builds the whole order body itself; the reply data is a plain string map.
     */
    fun submitPayment(json: RequestBody): Observable<NewBaseBean<Map<String, String>>>? {
        return repository.getShopApi()?.generateOrderLegacy(json)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    }

    fun fetchGameBuy(productId: Long): Observable<NewBaseBean<ShopGameBuyBean>>? {
        return repository.getShopApi()?.getProductInfo(productId)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    }

    /** 商品信息 */
    private val gameProductLive = MutableLiveData<Resource<GameProductBean>>()

    /**
     * Hands out the mutable LiveData itself, so outside code can also post into it.
     */
    fun getGameProductLive(): MutableLiveData<Resource<GameProductBean>> {
        return gameProductLive
    }

    /**
     * 查询商品信息
     */
    fun getGameProductInfo(productId: Long) {
        // The request is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
        // postValue lets the result be delivered from any thread.
        viewModelScope.launch {
            requestOfObservable { repository.getShopApi().getProductInfoV2(productId) }
                .onSuccess {
                    gameProductLive.postValue(it.toResult())
                }.onFailure {
                    gameProductLive.postValue(ResourceHelper.error(it))
                }
        }
    }


    /**
     * Filled only by loadUnPayOrderDetail, with either a result or an error Resource.
     */
    val unPayOrderLive = MutableLiveData<Resource<ShopOrderUnPayDetailBean>>()


    @SuppressLint("CheckResult")
    fun fetchOrderDetail(orderSn: String?): Observable<NewBaseBean<Map<String, String>>>? {
        return repository.getShopApi()?.getOrderStatus(orderSn)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * type is always "APP". For example, createOrderPay("A1", ch) sends orderNo=A1, channel=ch,
     * type=APP, bizType=MALL.
     */
    fun createOrderPay(orderNo: String, channel: String?, bizType: String = "MALL"): Observable<NewBaseBean<OrderPayBean>>? {
        val json = JsonReqBuilder()
        json.withParam("orderNo", orderNo)
        json.withParam("channel", channel)
        json.withParam("type", "APP")
        json.withParam("bizType", bizType)
        return repository.getShopApi()
            ?.payOrder(json.build())
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    var orderDetailLive = MutableLiveData<ShopOrderDetailBean>()
    var unPayOrderDetailLive = MutableLiveData<ShopOrderUnPayDetailBean>()
    /**
     * A reply that arrives but is not successful still reaches onSuccess. It is turned into an
     * error Resource carrying the server's code and msg, so observers see one error path.
     */
    fun loadUnPayOrderDetail(orderSn: String) {
        viewModelScope.launch {
            requestOfObservable { repository.getShopApi().getOrderDetail(orderSn) }
                .onSuccess {
                    if (it.isSuccess()) {
                        unPayOrderLive.setValue(it.toResult())
                    } else {
                        unPayOrderLive.setValue(ResourceHelper.error(AppException(it.code, it.msg)))
                    }
                }.onFailure {
                    // The failure message goes to LogUtils.e before the error is posted to
                    // unPayOrderLive.
                    LogUtils.e(it.message)
                    unPayOrderLive.setValue(ResourceHelper.error(it))
                }
        }
    }

    /** Cancels the order with no reason given. */
    @SuppressLint("CheckResult")
    fun cancelOrder(orderSn: String?): Observable<NewBaseBean<Boolean>>? {
        val json = JsonReqBuilder()
        json.withParam("orderNo", orderSn)
        return repository.getShopApi()?.cancelOrder(json.build())
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Fetches the cancel types; subscribing is left to the caller.
     */
    fun fetchCancelTypes(): Observable<NewBaseBean<ShopCancelOrderType>>? {
        return repository.getShopApi()?.getCancelTypes()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /** Cancels the order with the chosen reason id. */
    fun cancelOrder(orderSn: String?, reasonId: String): Observable<NewBaseBean<Boolean>>? {
        // Uses the same cancel endpoint as the one-argument overload, but adds the reason id.
        val json = JsonReqBuilder()
        json.withParam("orderNo", orderSn)
        json.withParam("reason", reasonId)
        return repository.getShopApi()?.cancelOrder(json.build())
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /** The order to confirm; null when the request fails. */
    val orderList = MutableLiveData<ShopGameOrderListBean?>()

    @SuppressLint("CheckResult")
    fun loadOrder(orderSn: String, couponId: String?) {
        // Both an unsuccessful reply and a thrown error set orderList to null, so observers cannot
        // tell them apart. The subscription is passed to addDisposable rather than kept here.
        addDisposable(repository.getShopApi().confirmOrder(token(), orderSn, couponId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ orderList.value = if (it.isSuccess) it.data else null }, { orderList.value = null }))
    }

    val gameDetail = MutableLiveData<ShopGameDetailBean>()

    /** Number of items in the cart. */
    val carNum = MutableLiveData<Int>()

    @SuppressLint("CheckResult")
    fun loadGameDetail(aid: String) {
        // gameDetail changes only on a successful reply. Otherwise it keeps its previous value and
        // errors are only logged.
        addDisposable(repository.getShopApi().getShopGameDetail(aid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.isSuccess) gameDetail.value = it.data }, { LogUtils.e(it.message) }))
    }

    @SuppressLint("CheckResult")
    fun refreshCarNum() {
        // Only total_num of the cart reply is kept. A failure leaves carNum unchanged.
        addDisposable(repository.getShopApi().getCarList(token()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.isSuccess) carNum.value = it.data.total_num }, { LogUtils.e(it.message) }))
    }

    /**
     * Reads accessToken from the preferences file named Constant.userData in mode 0 (private). It
     * gives null when no token is stored.
     */
    private fun token() = MyApplication.application.getSharedPreferences(Constant.userData, 0).getString("accessToken", null)
}
