/*
 * Shows one unpaid shop order, identified by the "orderSn" intent extra, and lets the user pay,
 * cancel or reach online service before a deadline. initListener attaches the observer for the
 * view model's unpaid-order data and then requests the detail. A successful result fills the
 * header, the promotion list, the price text and the payment choice, and starts a countdown to the
 * order's payOverTime. An already-past deadline, a finished countdown or a successful cancel opens
 * OrderNewCancelActivity with the order detail number and closes this screen. Pay and cancel
 * subscriptions go to addDisposable, and the countdown writes remainingMinutes, which the leave
 * confirmation reads.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.evsazo.game.R
import com.evsazo.game.api.beans.shop.ShopOrderUnPayDetailBean
import com.evsazo.game.busibase.view.ext.formatPrice
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.ui.shop.OrderNewCancelActivity
import com.evsazo.game.ui.shop.OnlineServiceWebActivity
import com.evsazo.game.ui.shop.OrderDialogHelper
import com.evsazo.game.ui.viewmodel.ShopViewModel
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.UiUtils
import com.evsazo.game.wxapi.WxApiState
import app.init.BaseActivity2
import app.ui.binding.ListDetailBinding
import app.util2.ImageLoader
import app.share.UnpaidOrderDialog
import app.util2.ToastUtils2
import util.DensityUtils
import resource.Resource

class ShopOrderUnPayDetailActivity : BaseActivity2() {

    private lateinit var bind: ListDetailBinding
    /**
     * Read lazily from the launching intent. A null or empty value makes initListener toast and
     * finish, and the retry and resume paths check for null again before use.
     */
    private val orderSn: String? by lazy { intent.getStringExtra("orderSn") }
    /**
     * Set in onPause and not cleared here, so every onResume after the first pause shows
     * UnpaidOrderDialog.
     */
    private var paused = false

    /**
     *各个需要的类
     */
    private val viewModel: ShopViewModel by viewModels()
    /**
     * Kept so onDestroy can cancel the countdown. Otherwise ticks and onFinish could still run
     * after the screen is gone.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var promotionAdapter: PromotionAdapter

    override fun initView() {

        bind = ListDetailBinding.inflate(layoutInflater)
        promotionAdapter = PromotionAdapter()
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = promotionAdapter
        bind.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        bind.recyclerView.setLayerType(View.LAYER_TYPE_NONE, null)
        bind.recyclerView.setHasFixedSize(false)

        setContentView(bind.root)
    }

    override fun initListener() {

        // The observer is attached before the first load request below, so the result of that
        // request reaches onDetailLoaded.
        observeData()

        bind.imageThird.setOnClickListener { onBackPressed() }
        // The error view's retry reloads the same order.
        bind.progressWidget.setOnErrorViewClickListener {
            if (orderSn != null) {
                viewModel.loadUnPayOrderDetail(orderSn!!)
            }
        }

        //请求数据
        if (orderSn?.isNotEmpty() == true) {
            viewModel.loadUnPayOrderDetail(orderSn!!)
        } else {
            ToastUtils2.showDefaultToast("订单号错误，请退出重试")
            finish()
        }
    }

    /**
     * 事件侦听
     */
    private fun observeData() {

        //未支付订单信息
        viewModel.unPayOrderLive.observe(this) { result ->
            when (result) {
                is Resource.Success -> {
                    // Success shows content before binding, and an error shows the error view. Any
                    // other Resource state leaves the widget unchanged.
                    bind.progressWidget.showContent()
                    //加载数据
                    onDetailLoaded(result.data)
                }
                is Resource.ErrorState -> {
                    bind.progressWidget.showError()
                }
                else -> {}
            }
        }

    }

    private fun onDetailLoaded(bean: ShopOrderUnPayDetailBean) = with(bind) {
        // Stored in a field because onFinish and cancelOrder need it later. checkPayTimeout then
        // runs before any view is filled and may finish the screen at once.
        orderDetailNo = bean.orderDetailNo

        //处理时间显示逻辑
        checkPayTimeout(bean)

        //处理整体信息
        headerBar.run {
            ImageLoader.getInstance().loadWithTransform(
                bean.productCoverUrl, R.mipmap.image_place, R.mipmap.image_place,
                ivImage, DensityUtils.dp2px(10)
            )
            tvProductName.text = bean.productName
            tvQuantity.text = "数量x${bean.quantity}"
            tvSpec.text = "${bean.productSpecName}/${bean.gameInventoryTypeName}"
            tvPrice.formatPrice("¥${bean.payInfo?.sellingPrice}")
        }
        //处理优惠信息
        promotionAdapter.setData(bean.payInfo.promotionList)
        //处理支付信息
        bind.run {
            actionView.formatPrice("立即支付 ¥${bean.payInfo?.payPrice}", prefixScale = 0.72f, endFixScale = 0.72f, isModifyStart = true)

            //check paymentChannel
            checkBoxFirst.isChecked = bean.paymentChannel == "WECHAT_PAY_HK"
            checkBoxSecond.isChecked = bean.paymentChannel == "ALIPAY_HK"

            //配置所需字段
            val sb = if (bean.payInfo.totalDiscountPrice?.toDouble() != 0.00) {
                SpanUtils.with(textFifth).append("共减¥${bean.payInfo.totalDiscountPrice} 需付款 ").setFontSize(12, true)
                    .append("¥").setForegroundColor(Color.parseColor("#FE5766"))
            } else {
                SpanUtils.with(textFifth).append("需付款 ").setFontSize(12, true).append("¥")
                    .setForegroundColor(Color.parseColor("#FE5766"))
            }
            val price = bean.payInfo.payPrice ?: ""
            // The integer part is drawn at 16sp and the decimals at 12sp: "128.50" becomes a large
            // "128" and a small ".50". A price without a dot is drawn whole at 16sp.
            if (price.isNotEmpty() && price.contains(".")) {
                sb.append(price.subSequence(0, price.indexOf("."))).setFontSize(16, true)
                    .setForegroundColor("#fe5766".intColor())
                    .append(price.subSequence(price.indexOf("."), price.length))
                    .setFontSize(12, true)
            } else {
                sb.append(price).setFontSize(16, true)
            }
            // create() applies the accumulated spans to textFifth, the view given to
            // SpanUtils.with.
            sb.setForegroundColor(Color.parseColor("#FE5766")).create()
            textFirst.formatPrice("¥${bean.payInfo.totalSellingPrice}")

            //句柄
            checkBoxSecond.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    checkBoxFirst.isChecked = false
                    checkBoxSecond.isChecked = true
                }
            }
            checkBoxFirst.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    checkBoxSecond.isChecked = false
                    checkBoxFirst.isChecked = true
                }
            }

            //处理更多操作动作
            imageSecond.setOnClickListener { popupView2(bean) }
            actionView.setOnClickListener {

                WxApiState.updateStatusText(bean.orderNo)
                WxApiState.tradeInfo = bean.payInfo?.payPrice

                //订单支付
                viewModel.createOrderPay(
                    bean.orderNo, if (checkBoxSecond.isChecked) "ALIPAY_HK" else "WECHAT_PAY_HK",
                )?.subscribe({
                    // A successful reply is routed by the checked box: WECHAT_PAY_HK needs
                    // data.extendInfo and ALIPAY_HK needs data.formContent. If the needed field is
                    // missing, a toast is shown instead of starting payment.
                    if (it.isSuccess) {
                        //微信
                        if (!checkBoxSecond.isChecked) {
                            if (it.data.extendInfo != null) {
                                WxApiState.sendWxPay(this@ShopOrderUnPayDetailActivity, it.data.extendInfo!!)
                            } else {
                                ToastUtils2.showDefaultToast("数据错误，请退出重试！")
                            }
                        } else { //支付宝
                            if (it.data.formContent != null) {
                                WxApiState.payByAlipay(this@ShopOrderUnPayDetailActivity, it.data.formContent!!)
                            } else {
                                ToastUtils2.showDefaultToast("数据错误，请退出重试！")
                            }
                        }
                    } else {
                        ToastUtils2.showDefaultToast(it.msg)
                    }
                }, {
                    // Stream errors become a message through AppUtils.getErrorMessage. The
                    // returned subscription is registered with addDisposable.
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                })?.let { addDisposable(it) }
            }
        }
    }


    /**
     * 判断过期时间
     * 如果过期显示过期
     * 如果没过期开始倒计时
     */

    private var remainingMinutes = 30L
    private var orderDetailNo: String? = null

    @SuppressLint("SetTextI18n")
    private fun checkPayTimeout(bean: ShopOrderUnPayDetailBean) {
        // payOverTime is compared with the device clock in milliseconds. A gap under one second,
        // e.g. 999 ms, gives second 0 and counts as already expired.
        val diff = bean.payOverTime - System.currentTimeMillis()
        val second = diff / 1000
        if (second <= 0) {
            startActivity(
                Intent(this, OrderNewCancelActivity::class.java)
                    .putExtra("orderId", bean.orderDetailNo)
            )
            finish()
        } else {
            // The full millisecond gap is passed, so the countdown ends at payOverTime rather than
            // at a whole second.
            startTimer(diff)
        }
    }

    /**
     * A nested class that works only through its activity reference, updating textFourth and
     * remainingMinutes once every 1000 ms.
     */
    class PayCountdownTimer(millisInFuture: Long, private val activity: ShopOrderUnPayDetailActivity) : CountDownTimer(millisInFuture, 1000) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Example: 125400 ms left gives second 125, minute 2 and remainingSecond 5, shown as
            // "02:05".
            val second = millisUntilFinished / 1000
            val minute = second / 60
            activity.remainingMinutes = minute
            // With under a minute left the text still counts down the seconds, but
            // remainingMinutes stays at 1 for the leave dialog.
            if (activity.remainingMinutes <= 0) {
                activity.remainingMinutes = 1
            }
            val remainingSecond = second % 60

            val time = String.format("%02d:%02d", minute, remainingSecond)
            activity.bind.textFourth.text =
                Html.fromHtml("还剩<font color='#FE5766'> $time</font> 订单自动取消")

        }

        /**
         * Runs when time runs out with the screen open. It hands off the same way as an expired
         * order in checkPayTimeout, using the stored orderDetailNo.
         */
        override fun onFinish() {

            activity.startActivity(
                Intent(activity, OrderNewCancelActivity::class.java)
                    .putExtra("orderId", activity.orderDetailNo)
            )
            activity.finish()
        }
    }

    private fun startTimer(diff: Long) {
        countDownTimer = PayCountdownTimer(diff, this).start()
    }

    /**
     * 更多操作
     */
    private fun popupView2(data: ShopOrderUnPayDetailBean) {
        val popupWindow = PopupWindow()
        val view = layoutInflater.inflate(R.layout.popup_buy_unpay, null)
        val moreView = view.findViewById<TextView>(R.id.action_second)
        val cancelView = view.findViewById<TextView>(R.id.action_first)
        // action_second dismisses the popup and opens the cancel confirmation. Only its confirm
        // callback calls cancelOrder.
        moreView.setOnClickListener {
            popupWindow.dismiss()
            OrderDialogHelper.showCancelConfirm(this, {}) {
                cancelOrder(data.orderNo)
            }
        }
        // action_first opens OnlineServiceWebActivity, then dismisses the popup.
        cancelView.setOnClickListener {
            startActivity(Intent(this, OnlineServiceWebActivity::class.java))
            popupWindow.dismiss()
        }

        popupWindow.width = DensityUtils.dp2px(111)
        popupWindow.height = DensityUtils.dp2px(121)
        popupWindow.contentView = view
        // A background drawable together with the outside-touchable and focusable flags lets a
        // touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.showAsDropDown(bind.imageSecond)
    }

    private fun cancelOrder(orderNo: String) {
        viewModel.cancelOrder(orderNo)?.subscribe({
            // Cancellation proceeds only when both the call and its boolean data are true.
            // Otherwise the server message is toasted and the screen stays open.
            if (it.isSuccess && it.data) {
                WxApiState.updateStatusText(null)
                WxApiState.paying = true
                startActivity(
                    Intent(this, OrderNewCancelActivity::class.java)
                        .putExtra("orderId", orderDetailNo)
                )
                finish()
            } else {
                ToastUtils2.showDefaultToast(it.msg)
            }
        }, {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        })?.let { addDisposable(it) }
    }


    /**
     * 退出页面
     */
    override fun onBackPressed() {
        // Both the system back action and imageThird come here. The dialog shows remainingMinutes,
        // which is 30 until the first tick, and only its first callback finishes the screen.
        OrderDialogHelper.showLeaveConfirm(this, remainingMinutes.toString(), {
            finish()
        }, {})
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no later tick touches bind and onFinish cannot start another
        // activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * onPause
     * onResume
     * 回来检查
     */
    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            // The dialog is posted to a view and shown only if ActivityUtils still reports the
            // activity alive. It is skipped when orderSn is null.
            bind.titleFirst.post {
                if (ActivityUtils.isActivityAlive(this)) {
                    orderSn?.let {
                        UnpaidOrderDialog(this, it).show()
                    }
                }
            }
        }
    }

}
