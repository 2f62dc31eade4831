package com.evsazo.game.utils

import android.webkit.JavascriptInterface
import android.webkit.WebStorage
import androidx.fragment.app.FragmentActivity
import app.net.MainApi
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.busibase.bean.advert.GetShareIdReq
import com.evsazo.game.busibase.bean.advert.ShareIdResp
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.pop.http.body.resp.RealNameInfo
import com.evsazo.game.busibase.pop.http.common.DataResult
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.constant.PopBuyDialogEvent
import com.evsazo.game.ext.requestOfObservable
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.dialog.RealNameVerifyNotificationDialogFragment
import app.share.OrderActionDialog
import events.EventDispatcher
import app.reactive.ApiCall
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.PaymentHandler
import content.action.ContentItemRouter
import app.util2.ToastUtils2

class JavascriptInterfaceObject(val activityRef: WeakReference<FragmentActivity>) {

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    @JavascriptInterface
    fun universalJump(content: String) {
        coroutineScope.launch(Dispatchers.Main) {
            UniversalJumpCoroutine(content).run()
        }
    }

    @JavascriptInterface
    fun callPayment(payUrl: String) {
        // Reads the activity only after switching to main; if it has been collected, the payment
        // call is dropped silently.
        withMain {
            activityRef.get()?.let {
                launch {
                    PaymentDialogCoroutine(it, payUrl, this@JavascriptInterfaceObject).run()
                }
            }
        }
    }

    @JavascriptInterface
    fun cleanCache(parm: String) {
        coroutineScope.launch(Dispatchers.Main) {
            CleanCacheCoroutine().run()
        }
    }

    // 使用 IO 线程请求支付状态
    private fun checkPayState(payUrl: String) {
        // No dispatcher is given, so the request runs on the scope's IO dispatcher.
        coroutineScope.launch {
            CheckPayStateCoroutine(payUrl, this@JavascriptInterfaceObject).run()
        }
    }

    // 启动协程并切换到主线程执行 block
    private fun withMain(block: suspend CoroutineScope.() -> Unit) {
        coroutineScope.launch {
            WithMainCoroutine(block).run()
        }
    }

    class RealNameCheckCallback(
        private val activity: FragmentActivity,
        private val gameId: Int
    ) : (RealNameInfo) -> Unit {
        override fun invoke(realNameInfo: RealNameInfo) {
            // An unverified user only sees the verification dialog. A verified user opens the
            // community page and then closes the buy popup by event.
            if (!realNameInfo.auth) {
                val fragment = RealNameVerifyNotificationDialogFragment()
                fragment.show(activity.supportFragmentManager,
                    "RealNameVerifyNotificationDialogFragment")
            } else {
                activity.startActivityEx(CommunityActivity::class.java,
                    "gameId" to gameId)
                EventDispatcher.getDefault().post(PopBuyDialogEvent())
            }
        }
    }

    private class UniversalJumpCoroutine(
        private val content: String,
    ) {
        suspend fun run() {
            val gson = Gson()
            val contentItem =
                gson.fromJson(content, ContentItem::class.java)
            // Routes from the topmost activity, not activityRef, so it still works after the
            // owning activity is gone.
            val activity = ActivityUtils.getTopActivity()
            ContentItemRouter.openContentItem(
                activity, contentItem
            )
        }

    }

    private class PaymentMessageCallback(
        private val outer: JavascriptInterfaceObject
    ) : (String) -> Unit {
        /**
         * Whatever text the payment flow reports is used as the URL for the pay-state check.
         */
        override fun invoke(message: String) {
            outer.checkPayState(message)
        }
    }

    private object UnpaidNoticeAction : () -> Unit {
        override fun invoke() {
            ToastUtils2.show("未付款")
        }

    }

    private class PaymentDialogCoroutine(
        private val activity: FragmentActivity,
        private val payUrl: String,
        private val scope: JavascriptInterfaceObject
    ) {
        suspend fun run() {
            PaymentHandler.pay(
                activity,
                payUrl,
                PaymentMessageCallback(scope),
                UnpaidNoticeAction
            )
        }
    }

    private class CheckPayStateCoroutine(
        private val payUrl: String,
        private val outer: JavascriptInterfaceObject
    ) {
        suspend fun run() {
            val request = CheckPayStateRequest(payUrl)
            val result = requestOfObservable(request)

            val success = result.getOrNull()
            val error = result.exceptionOrNull()

            // The result holds either a value or an error, so only one of these two branches runs.
            // This one starts a new main coroutine, while the error branch switches context in
            // place.
            success?.let { bean ->
                outer.withMain {
                    PayStateDisplayCoroutine(outer, bean).run()
                }
            }

            error?.let { err ->
                withContext(Dispatchers.Main) {
                    PayStateErrorCoroutine(err).run()
                }
            }
        }
    }

    private class WithMainCoroutine(
        private val block: suspend CoroutineScope.() -> Unit
    ) {
        suspend fun run() {
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }

    private class PayStateDisplayCoroutine(
        private val outer: JavascriptInterfaceObject,
        private val bean: NewBaseBean<Map<String, String>>
    ) {
        fun run() {
            val activity = outer.activityRef.get()
            if (activity != null) {

                // A null data map throws here. toBoolean() yields true only for "true" in any case
                // and false for any other text; a missing key gives null, so neither dialog nor
                // toast is shown.
                val isPay = bean.data!!["isPay"]?.toBoolean()
                val orderNo = bean.data!!["orderDetailNo"]
                if (isPay != null) {
                    if (isPay) {
                        val dialog = OrderActionDialog(
                            activity,
                            orderNo.toString()
                        )
                        dialog.show()
                    } else {
                        ToastUtils2.show("未付款")
                    }
                }
            }
        }
    }

    private class PayStateErrorCoroutine(
        private val error: Throwable
    ) {
        fun run() {
            ToastUtils2.show(ErrorFormatter.format(error))
        }
    }

    private class CheckPayStateRequest(
        private val payUrl: String
    ) : () -> ApiCall<NewBaseBean<Map<String, String>>> {
        override fun invoke(): ApiCall<NewBaseBean<Map<String, String>>> =
            AppRepo.getInstance().shopApi().checkPayState(
                payUrl
            )
    }

    private class CleanCacheCoroutine {
        /**
         * Any exception is ignored, and the page is told nothing either way.
         */
        fun run() {
            try {
                WebStorage.getInstance().deleteAllData()
            } catch (e: Exception) {
            }
        }
    }

    private class ShareIdRequestLambda(
        private val req: GetShareIdReq
    ) : () -> ApiCall<DataResult<ShareIdResp>> {
        override fun invoke(): ApiCall<DataResult<ShareIdResp>> =
            MainApi.getInstance().getShareId(req)
    }


}
