package com.evsazo.game.ui.activity

import android.content.Intent
import android.view.View
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.ui.shop.OrderNewActivity
import com.evsazo.game.utils.AppRepository
import com.evsazo.game.wxapi.WxApiState
import ig.b_2
import ng.f_2
import app.init.BaseActivity2
import app.ui.binding.CloseTipBinding
import ug.a_2

class ShopOrderPaySuccessActivity : BaseActivity2() {


    /**
     * Read on first use; null when the intent carries no "amount" extra.
     */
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
        // Asks for the status with type 5 and the stored tradeInfo as soon as the screen is set
        // up.
        requestPayStatus(5, WxApiState.tradeInfo)
        binding.closeIcon.setOnClickListener(this::onBackClick)
        binding.tipView.setOnClickListener(this::onOrderClick)

        // This is set only after the status request has been issued.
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
        // Finishing stops Back from returning to this screen.
        finish()
    }

    fun requestPayStatus(type: Int, tradeInfo: String?) {
        // Every step is null-safe, so if shopApi() returns null, no request is made and nothing is
        // added.
        val observable =
            AppRepository.getInstance().shopApi()
                ?.getUploadChannelInfo(type, tradeInfo)
                ?.J(a_2.b())
                ?.z(b_2.e())
                ?.G(SuccessConsumer, ErrorConsumer)

        observable?.let { addDisposable(it) }
    }

}


object SuccessConsumer : f_2<NewBaseBean<String>> {
    override fun accept(t: NewBaseBean<String>) {
        onSuccess(t)
    }

    fun onSuccess(bean: NewBaseBean<String>) {
    }
}

object ErrorConsumer : f_2<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(error: Throwable) {
    }
}
