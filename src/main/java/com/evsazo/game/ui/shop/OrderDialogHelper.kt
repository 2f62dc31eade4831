/*
 * Shows four kinds of order confirmation prompts: cancelling an order, leaving an unpaid order,
 * unbinding Stream, and agreeing to the purchase terms. Each method builds a
 * CommonTipDialog.Builder with its own title, button texts and colours, then passes it to
 * showCommonDialog. Each one receives the integer result of the click and routes it to one of two
 * callbacks. Besides its text, the unbind prompt differs visibly: its right button uses white text
 * on a red background.
 */
package com.evsazo.game.ui.shop

import android.app.Activity
import android.graphics.Color
import com.evsazo.game.busibase.view.CommonTipDialog
import com.evsazo.game.busibase.view.ext.intColor

/**
 * Order模块中的确认弹框：点击右侧按钮回调 onRight，否则回调 onLeft。
 */

object OrderDialogHelper {

    fun showCancelConfirm(activity: Activity, onLeft: () -> Unit, onRight: () -> Unit) {
        CommonTipDialog.showCommonDialog(
            activity,
            CommonTipDialog.Builder()
                .title("确认取消订单吗?")
                .titleColor(Color.BLACK)
                .titleTextSize(18f)
                .leftText("取消")
                .leftTextSize(14f)
                .leftTextColor("#929292".intColor())
                .rightText("确认")
                .rightTextSize(14f)
                .rightTextColor("#141414".intColor())
                .rightTextBg("#ffe005".intColor())
        ) {
            // Only a positive result counts as the right button; zero or any negative value runs
            // onLeft.
            if (it > 0) onRight?.invoke() else onLeft?.invoke()
        }
    }


    /**
     * The time value is inserted as the number of minutes in the warning about the order being
     * cancelled if unpaid. Here the right button keeps the user paying and the left one leaves.
     */
    fun showLeaveConfirm(activity: Activity, time: String, onLeft: () -> Unit, onRight: () -> Unit) {
        CommonTipDialog.showCommonDialog(
            activity,
            CommonTipDialog.Builder()
                .title("确认离开吗?")
                .titleColor(Color.BLACK)
                .titleTextSize(16f)
                .content("您的订单在${time}分钟内未支付将被取消，请尽快支付")
                .leftText("确认离开")
                .leftTextSize(14f)
                .leftTextColor("#929292".intColor())
                .rightText("继续支付")
                .rightTextSize(14f)
                .rightTextColor("#141414".intColor())
                .rightTextBg("#ffe005".intColor())
        ) {
            if (it > 0) onRight?.invoke() else onLeft?.invoke()
        }
    }

    /**
     * The confirm button is white text on red, unlike the other three prompts, which use dark text
     * on yellow.
     */
    fun showUnbindConfirm(activity: Activity, onLeft: () -> Unit, onRight: () -> Unit) {
        CommonTipDialog.showCommonDialog(
            activity,
            CommonTipDialog.Builder()
                .title("是否确认解绑Stream?")
                .titleColor(Color.BLACK)
                .titleTextSize(18f)
                .leftText("取消")
                .leftTextSize(14f)
                .leftTextColor("#8c8c8c".intColor())
                .rightText("确认解绑")
                .rightTextSize(14f)
                .rightTextColor(Color.WHITE)
                .rightTextBg("#f04142".intColor())
        ) {
            if (it > 0) onRight?.invoke() else onLeft?.invoke()
        }
    }

    /**
     * The right button both agrees to the terms and proceeds to payment, so onRight should start
     * the payment.
     */
    fun showAgreementConfirm(activity: Activity, onLeft: () -> Unit, onRight: () -> Unit) {
        CommonTipDialog.showCommonDialog(
            activity,
            CommonTipDialog.Builder()
                .title("请阅读并同意购买协议?")
                .titleColor(Color.BLACK)
                .titleTextSize(18f)
                .leftText("取消")
                .leftTextSize(14f)
                .leftTextColor("#929292".intColor())
                .rightText("同意并支付")
                .rightTextSize(14f)
                .rightTextColor("#141414".intColor())
                .rightTextBg("#ffe005".intColor())
        ) {
            if (it > 0) onRight?.invoke() else onLeft?.invoke()
        }
    }
}
