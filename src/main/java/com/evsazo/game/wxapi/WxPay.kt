/*
 * Starts a WeChat payment as a suspending Pay implementation and reports the result through a
 * Boolean callback. When the parameters and activity are present and WeChat is installed, it
 * registers a listener with WxListener and sends a PayReq built from the order data. It resumes
 * the coroutine right after sending, so onStartPay returns before the payment result arrives. The
 * result later reaches payBack through the listener's payCallBack. Without WeChat it only shows a
 * titled dialog on the main thread.
 */
package com.evsazo.game.wxapi

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.AppUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evsazo.game.api.beans.shop.OrderPayBean
import com.evsazo.game.listener.net.WxListener
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@Keep
class WxPay(
    private val activity: WeakReference<Activity>,
    private val wxParams: OrderPayBean.WxParams?,
    private val payBack: (s: Boolean) -> Unit
) : Pay {

    override suspend fun onStartPay() {
        wxParams?.run {
            activity.get()?.also {
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        // Only the OK result code is reported as success
                        val listener = object : WxListener.WxPayListener {
                            override fun payCallBack(code: Int) {
                                // Any code other than ERR_OK yields false.
                                payBack(code == BaseResp.ErrCode.ERR_OK)
                            }
                        }
                        // The listener is registered before sendReq so it is already in place when
                        // WeChat delivers a result.
                        WxListener.addWxPayListener(listener)
                        // Unlike WxApiState, this creates a new API instance on every call.
                        val api = WXAPIFactory.createWXAPI(it, "YOUR_WECHAT_APP_ID", true)
                        api.registerApp("YOUR_WECHAT_APP_ID")
                        val req = PayReq()
                        req.appId = wxParams.appId
                        req.partnerId = wxParams.partnerId
                        req.prepayId = wxParams.prepayId
                        req.packageValue = wxParams.packageValue
                        req.nonceStr = wxParams.nonceStr
                        req.timeStamp = wxParams.timestamp.toString()
                        req.sign = wxParams.sign
                        api.sendReq(req)
                        cont.resume(Unit)
                        cont.invokeOnCancellation { WxListener.removeWxPayListener(listener) }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        AlertDialog.Builder(it)
                            .setTitle("未安装微信")
                            .setOnDismissListener { dismissDialog(it) }
                            .show()
                    }
                }
            }
        }
    }

    private fun dismissDialog(di: DialogInterface?) {
        di?.dismiss()
    }
}
