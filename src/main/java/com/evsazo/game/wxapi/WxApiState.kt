/*
 * Keeps process-wide payment state in a companion object and starts WeChat or Alipay payments with
 * plain callbacks instead of coroutines. WeChat payments reuse one lazily created IWXAPI held in
 * api. Alipay payments run PayTask on a worker thread and pass the result back through a Handler.
 * That Handler then shows an unpaid-order dialog built from statusText, not from the Alipay
 * result.
 */
package com.evsazo.game.wxapi

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AlertDialog
import app.share.UnpaidOrderDialog
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.AppUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.api.beans.shop.OrderPayBean

class WxApiState {

    companion object {
        var api: IWXAPI? = null
        var paying = false
        /**
         * Read-only alias that returns the current statusText each time it is read.
         */
        val status get() = statusText

        var tradeInfo: String? = null
        var statusText: String? = null

        fun updateStatusText(status: String?) {
            statusText = status
        }

        /**
         * If WeChat is missing, the dialog attaches to the activity ActivityTracker reports as the
         * top one, not to context, which is used only to create the API.
         */
        fun sendWxPay(context: Context, wxParams: OrderPayBean.WxParams) {
            wxParams.also {
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    // The API instance is created once and reused
                    if (api == null) {
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
                    }
                    // registerApp runs on every call, even when api already existed.
                    api?.registerApp("YOUR_WECHAT_APP_ID")
                    val req = PayReq()
                    req.appId = it.appId
                    req.partnerId = it.partnerId
                    req.prepayId = it.prepayId
                    req.packageValue = it.packageValue
                    req.nonceStr = it.nonceStr
                    req.timeStamp = it.timestamp.toString()
                    req.sign = it.sign
                    api?.sendReq(req)
                } else {
                    AlertDialog.Builder(ActivityTracker.getTopActivity())
                        .setTitle("未安装微信")
                        .setOnDismissListener { dismissDialog(it) }
                        .show()
                }
            }
        }

        fun payByAlipay(context: Activity, info: String) {
            if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                // Receives the Alipay result posted from the worker thread
                val payHandle = object : Handler() {
                    override fun handleMessage(msg: Message) {
                        println("pay----zfb---${msg.obj as String}----$context")
                        if (!context.isFinishing)
                            // The dialog is skipped once the activity is finishing, so nothing is
                            // shown on a closing window.
                            UnpaidOrderDialog(context, status.toString()).show()
                    }
                }
                println("pay----info====$info")
                Thread { runAlipay(context, info, payHandle) }.start()
            } else {
                AlertDialog.Builder(ActivityTracker.getTopActivity())
                    .setTitle("未安装支付宝")
                    .setOnDismissListener { dismissDialog2(it) }
                    .show()
            }
        }


        /**
         * Runs on the worker thread because pay blocks; the result string travels as msg.obj,
         * which handleMessage casts back to String.
         */
        private fun runAlipay(context: Activity, info: String, payHandler: Handler) {
            val alipay = PayTask(context)
            val result = alipay.pay(info, true)
            val msg = Message()
            msg.what = 0
            msg.obj = result
            payHandler.sendMessage(msg)
        }

        private fun dismissDialog(di: DialogInterface?) {
            di?.dismiss()
        }

        private fun dismissDialog2(di: DialogInterface?) {
            di?.dismiss()
        }

    }

}
