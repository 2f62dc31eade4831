/*
 * Shows the details of one order, named by the "orderId" intent extra. initView binds the layout,
 * asks the view model for the order and observes its LiveData, and each successful result is
 * rendered by withOrderDetails. That method fills the times, delivered keys or account data,
 * status images and visibility rules, and stores copyText and orderNo for the copy handlers. The
 * collapsed flag decides whether the extra info rows show. isCp is returned to the caller as a
 * result extra when the screen is closed by back or by the close icon.
 */
package com.evsazo.game.ui.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.init.BaseActivity2
import com.blankj.utilcode.util.ClipboardUtils
import com.evsazo.game.R
import com.evsazo.game.busibase.bean.OrderBean
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.ext.putBoolean
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.throttleFirst
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.ui.activity.NewWebActivity
import com.evsazo.game.utils.AppUtils
import util.DensityUtils
import app.ui.binding.OrderPageBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource
import app.util.MmkvHolder
import app.util2.TimeUtils

class OrderNewDetailsActivity : BaseActivity2() {

    private lateinit var mViewBinding: OrderPageBinding

    /**
     * Null when the extra is missing; then no detail is requested, and the copy check falls back
     * to an empty key.
     */
    private val orderId by lazy { intent.getStringExtra("orderId") }

    private val viewModel: OrderListViewModel by viewModels()

    /**
     * Starts true, so the extra rows are hidden before any data arrives.
     */
    private var collapsed = true

    private val gameUrl = "https://store.steampowered.com/account/registerkey"

    /**
     * Stays empty until an order is rendered; onCopyClicked does nothing while it is empty.
     */
    private var copyText = ""

    private var orderNo = ""

    /**
     * Set once a first-copy report has been started in this session, whether or not that report
     * later succeeds.
     */
    private var isCp = false

    override fun initView() {
        mViewBinding = OrderPageBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // Must run after mViewBinding is assigned, since updateToggleUi reads it; the lateinit
        // property would throw if it were read earlier.
        updateToggleUi()
        orderId?.let { viewModel.loadUnPayOrderDetail(it) }
        observeOrderDetail()
    }

    override fun initListener() {
        mViewBinding.apply {
            ivBack.setOnClickListener { onCloseClicked(it) }
            tvExpand.setOnClickListener { onToggleClicked(it) }
            cpLayout.setOnClickListener { onCopyClicked(it) }
            tvOrderNo.setOnClickListener { onCopyOrderNoClicked(it) }
            ivRegisterKey.setOnClickListener { onRegisterKeyClicked(it) }
            // Clicks are thrown away for 300 after each accepted one. An accepted click copies the
            // current copyText, then opens the Steam key page with the bindsteam flag. The flow
            // lives in lifecycleScope, so it stops when the activity is destroyed.
            steamLayout.clickFlow()
                .throttleFirst(300)
                .onEach {
                    ClipboardUtils.copyText(copyText)
                    "复制成功!".toast()
                    startActivityEx(
                        NewWebActivity::class.java,
                        "url" to gameUrl,
                        "bindsteam" to true,
                    )
                }
                .launchIn(lifecycleScope)
        }
    }

    override fun onBackPressed() {
        // The result must be set before finish so the caller receives isCp; onCloseClicked returns
        // the same result.
        Intent().apply {
            putBoolean("isCp", isCp)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    private fun onCloseClicked(view: View) {
        Intent().apply {
            putBoolean("isCp", isCp)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    private fun onToggleClicked(view: View) {
        collapsed = !collapsed
        updateToggleUi()
    }

    private fun onCopyClicked(view: View) {
        // MMKV uses the order id as its key, and copyActionUpload writes to it only after a
        // successful report. A failed report therefore leaves the key absent, and the next copy
        // tries again.
        if (copyText.isNotEmpty()) {
            ClipboardUtils.copyText(copyText)
            "复制成功!".toast()
            // Report the first copy of this order only once
            if (!MmkvHolder.getMmkv().contains(orderId ?: "")) {
                copyActionUpload(orderId ?: "")
                isCp = true
            }
        }
    }

    private fun onCopyOrderNoClicked(view: View) {
        ClipboardUtils.copyText(orderNo)
        "复制成功!".toast()
    }

    private fun onRegisterKeyClicked(view: View) {
        startActivityEx(NewWebActivity::class.java, "url" to gameUrl, "bindsteam" to true)
    }

    private fun observeOrderDetail() {
        // Only Success with non-null data is rendered and only ErrorState shows its message; any
        // other state is ignored.
        viewModel.orderDetailData.observe(this) { resource ->
            if (resource is Resource.Success)
                resource.data?.let { withOrderDetails(it) }
            else if (resource is Resource.ErrorState)
                resource.error.errorMsg.toast()
        }
    }

    private fun copyActionUpload(orderId: String) {
        // Each emission of the report flow is handled here. Success marks the order in MMKV so
        // later copies skip the report, and an error only shows a toast.
        viewModel.copyCdKey(orderId)
            .onEach {
                when (it) {
                    is Resource.Success -> MmkvHolder.getMmkv().putBoolean(orderId, true)
                    is Resource.ErrorState -> it.error.errorMsg.toast()
                    else -> {}
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Sets the label and arrow to match collapsed. The five info rows are GONE while collapsed and
     * VISIBLE while expanded.
     */
    private fun updateToggleUi() {
        mViewBinding.run {
            tvExpand.text = if (collapsed) "全部订单信息" else "收起"
            ContextCompat.getDrawable(
                this@OrderNewDetailsActivity,
                if (collapsed) R.mipmap.v4_tip_arrow else R.mipmap.arrow_up_gray
            ).also {
                it?.setBounds(0, DensityUtils.dp2px(11), 0, DensityUtils.dp2px(6))
            }.let {
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
            }
            layoutBandNo.visibility = if (collapsed) View.GONE else View.VISIBLE
            layoutPayTime.visibility = if (collapsed) View.GONE else View.VISIBLE
            layoutCreateTime.visibility = if (collapsed) View.GONE else View.VISIBLE
            layoutSendTime.visibility = if (collapsed) View.GONE else View.VISIBLE
            layoutRefundTime.visibility = if (collapsed) View.GONE else View.VISIBLE
        }
    }

    private fun withOrderDetails(d: OrderBean) {
        mViewBinding.run {
            tvCreateTime.text = TimeUtils.formatDateTime(d.createTime)
            tvSendTime.text = TimeUtils.formatDateTime(d.deliverTime)
            tvPayTime.text = TimeUtils.formatDateTime(d.payTime)
            tvRefundTime.text = TimeUtils.formatDateTime(d.refundTime)
            tvPaymentNo.text = d.paymentNo.toString()
            orderNo = "${d.orderDetailNo}"
            tvOrderNo.text = "$orderNo | 复制"
            tvProductName.text = d.productName
            val list = mutableListOf<String>()
            // Type 1 lists only the keys, and null secretKeys are dropped. For keys A and B the
            // view shows "CDKEY : A\nCDKEY : B", while copyText is "A\nB".
            if (d.gameInventoryType == 1) {
                d.shipments?.let {
                    list.addAll(it.mapNotNull { item -> item.secretKey })
                }
                mViewBinding.tvCdKey.text = "CDKEY : " + list.joinToString("\nCDKEY : ")
                copyText = list.joinToString("\n")
            } else {
                // Every other type writes five labelled lines per shipment. copyText is the text
                // shown, so the labels are copied too.
                d.shipments?.forEach { item ->
                    list.add("账号:${item.account}")
                    list.add("密码:${item.secretKey}")
                    list.add("邮箱:${item.email}")
                    list.add("邮箱密码:${item.emailPassword}")
                    list.add("邮箱登录地址:${item.emailLoginUrl}")
                }
                mViewBinding.tvCdKey.text = list.joinToString("\n")
                copyText = mViewBinding.tvCdKey.text.toString()
            }
            tvSpec.text = "数量 X${d.quantity}  ${d.gamePlatform}/ ${d.productSpecName}/${d.gameInventoryTypeName}"
            // A status outside these three leaves the status images and text as the layout set
            // them.
            when (OrderType.fromType(d.orderShowStatus)) {
                OrderType.REFUND -> {
                    ivStatusBg.setImageResource(R.mipmap.order_refund_status)
                    ivStatus.setImageResource(R.mipmap.order_refund_status_active)
                    tvStatus.setTextColor("#343434".intColor())
                    tvStatus.text = "已退款"
                }

                OrderType.DONE -> {
                    ivStatusBg.setImageResource(R.mipmap.x_10)
                    ivStatus.setImageResource(R.mipmap.order_success_status_active)
                    tvStatus.text = "已完成"
                }

                OrderType.SENDING -> {
                    ivStatusBg.setImageResource(R.mipmap.order_done_status)
                    ivStatus.setImageResource(R.mipmap.order_done_status_active)
                    tvStatus.setTextColor("#FF912A".intColor())
                    tvStatus.text = "待发货"
                    if (d.productPreSale == true) {
                        tvLoading.text = "该商品为预售产品\n将在游戏正式发布后发货，请耐心等待..."
                    } else {
                        tvLoading.text = "商品正在准备发货...请耐心等待"
                    }
                }

                else -> {}
            }
            // The price view receives the order and a callback that opens the detail dialog.
            goodsPriceView.bindPriceInfo(d) {
                OrderDetailDialog.newInstance(d).show(
                    supportFragmentManager,
                    "OrderDetailsDialogFragment"
                )
            }
            // The key card and copy area appear only for DONE. The waiting message is hidden for
            // DONE and REFUND and shown for every other status.
            cardLayout.visibility =
                if (d.orderShowStatus == OrderType.DONE.type) View.VISIBLE else View.GONE
            tvLoading.visibility =
                if (d.orderShowStatus == OrderType.DONE.type) View.GONE else if (d.orderShowStatus == OrderType.REFUND.type) View.GONE else View.VISIBLE
            cpLayout.visibility =
                if (d.orderShowStatus == OrderType.DONE.type) View.VISIBLE else View.GONE
            // A zero timestamp gives its row a height of 0, which keeps it hidden even when
            // expanded; a non-zero timestamp gives a 30 dp row. This works apart from the
            // collapsed visibility toggle.
            layoutSendTime.layoutParams.height =
                if (d.deliverTime == 0L) 0 else DensityUtils.dp2px(30)
            layoutPayTime.layoutParams.height =
                if (d.payTime == 0L) 0 else DensityUtils.dp2px(30)//已付款
            layoutCreateTime.layoutParams.height =
                if (d.createTime == 0L) 0 else DensityUtils.dp2px(30)//已创建
            layoutRefundTime.layoutParams.height =
                if (d.refundTime == 0L) 0 else DensityUtils.dp2px(30)//已退款
            // With a known game, the Steam entry also depends on whether the game is already owned
            d.gameId?.takeIf { it != 0 }?.let {
                // Visibility changes only on Success, so until the ownership check returns,
                // steamLayout keeps its earlier state. It shows only for a finished Steam order
                // with exactly one delivered key that the user does not own yet.
                viewModel.hasSteamGame(it.toLong()).onEach { hasSteam ->
                    if (hasSteam is Resource.Success) {
                        steamLayout.visibility = if (d.steamGame == true
                            && d.gameInventoryType == 1
                            && d.shipments?.size == 1
                            && hasSteam.data == false
                            && d.orderShowStatus == OrderType.DONE.type
                        ) View.VISIBLE else View.GONE
                    }
                }.launchIn(lifecycleScope)
            } ?: run {
                // With no game id, or an id of 0, ownership is not checked, and the other four
                // conditions alone decide.
                steamLayout.visibility =
                    if (d.steamGame == true && d.gameInventoryType == 1 && d.shipments?.size == 1 && d.orderShowStatus == OrderType.DONE.type) View.VISIBLE else View.GONE
            }
            cardLayout.visibility =
                if (d.orderShowStatus == OrderType.DONE.type) View.VISIBLE else View.GONE
        }
    }
}
