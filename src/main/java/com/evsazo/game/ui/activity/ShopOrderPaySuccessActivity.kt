/*
 * Shows a payment-success screen. While listeners are set up, it asks the server once for the
 * payment status, using type 5 and the trade info held in WxApiState, and marks WxApiState.paying
 * as true. The close icon just finishes the screen; tapping the tip opens the order list and
 * finishes.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.view.View
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.ui.shop.OrderNewActivity
import com.evsazo.game.utils.AppRepository
import com.evsazo.game.wxapi.WxApiState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import app.init.BaseActivity2
import app.ui.binding.CloseTipBinding
import io.reactivex.rxjava3.schedulers.Schedulers

class ShopOrderPaySuccessActivity : BaseActivity2() {


    private val amount
            by lazy {
                intent.getStringExtra("amount")
            }


    private lateinit var binding: CloseTipBinding

    override fun initView() {
        binding = CloseTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initListener() {
        requestPayStatus(5, WxApiState.tradeInfo)
        binding.closeIcon.setOnClickListener(this::onBackClick)
        binding.tipView.setOnClickListener(this::onOrderClick)

        WxApiState.paying = true

    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onOrderClick(view: View) {
        navToShopOrderList()
    }

    private fun navToShopOrderList() {
        startActivity(Intent(this, OrderNewActivity::class.java))
        // Finishing removes this screen from the back stack, so going back from the order list
        // does not return here.
        finish()
    }

    /**
     * Nothing is requested when the config API is null; otherwise the subscription is passed to
     * addDisposable.
     */
    fun requestPayStatus(type: Int, tradeInfo: String?) {
        val observable =
            AppRepository.getInstance().getAppConfigApi()
                ?.getUploadChannelInfo(type, tradeInfo)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SuccessConsumer, ErrorConsumer)

        observable?.let { addDisposable(it) }
    }

}


/**
 * Receives the status response on the main thread, as set by observeOn in requestPayStatus.
 */
object SuccessConsumer : Consumer<NewBaseBean<String>> {
    override fun accept(t: NewBaseBean<String>) {
        onSuccess(t)
    }

    fun onSuccess(bean: NewBaseBean<String>) {
    }
}

/**
 * Error side of the same subscription; having it keeps request errors from reaching RxJava's
 * default error handler.
 */
object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(error: Throwable) {
    }
}
