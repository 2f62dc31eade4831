/*
 * Shows a cancelled shop order. It reads the order id from the intent and asks ShopViewModel to
 * load the unpaid-order detail, then observes unPayOrderLive to switch the content widget between
 * content and error. On success it fills the product card, the promotion list and a styled price
 * line. initListener uses mViewBinding, so it depends on initView having assigned it first.
 */
package com.evsazo.game.ui.shop

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.evsazo.game.R
import com.evsazo.game.api.beans.shop.ShopOrderUnPayDetailBean
import com.evsazo.game.busibase.view.ext.formatPrice
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.ui.activity.PromotionAdapter
import com.evsazo.game.ui.viewmodel.ShopViewModel
import app.init.BaseActivity2
import app.ui.binding.GameDetailBinding
import app.util2.ImageLoader
import util.DensityUtils
import resource.Resource

class OrderNewCancelActivity : BaseActivity2() {

    /**
     * Read once, on first access; null when the "orderId" extra is absent, and then no load is
     * ever issued.
     */
    private val orderIdLazy by lazy { intent.getStringExtra("orderId") }

    private val viewModelLazy by viewModels<ShopViewModel>()

    private lateinit var promotionAdapter: PromotionAdapter

    /**
     * Assigned in initView; any access before that throws.
     */
    private lateinit var mViewBinding: GameDetailBinding

    // 初始化事件监听
    override fun initListener() {
        mViewBinding.avatarView.setOnClickListener { onBackClick() }
    }

    // 初始化控件
    override fun initView() {
        // Inflated before the list is wired and before setContentView, because both use its views.
        mViewBinding = GameDetailBinding.inflate(layoutInflater)
        promotionAdapter = PromotionAdapter()
        mViewBinding.listView.apply {
            adapter = promotionAdapter
            layoutManager =
                LinearLayoutManager(this@OrderNewCancelActivity)
            overScrollMode = View.OVER_SCROLL_NEVER
            setLayerType(View.LAYER_TYPE_NONE, null)
            setHasFixedSize(false)
        }
       setContentView(mViewBinding.getRoot())

        //隐藏在线客服
        mViewBinding.ivOnlineService.gone()
        //加载数据
        getOrderId()?.let { getViewModel().loadUnPayOrderDetail(it) }
        //观察数据
        observeData()

        // Retrying from the error view repeats the initial load with the same order id.
        mViewBinding.contentWidget.setOnErrorViewClickListener {
            onErrorRetryClick()
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onErrorRetryClick() {
        getOrderId()?.let { getViewModel().loadUnPayOrderDetail(it) }
    }

    private fun getOrderId(): String? {
        return orderIdLazy
    }

    private fun getViewModel(): ShopViewModel {
        return viewModelLazy
    }

    private fun observeData() {
        // Bound to the activity lifecycle. States other than Success and ErrorState fall through
        // and leave the widget as it is.
        getViewModel().unPayOrderLive.observe(this) {
            when (it) {
                is Resource.Success -> {
                    mViewBinding.contentWidget.showContent()
                    bindDetail(it.data)
                }

                is Resource.ErrorState -> {
                    mViewBinding.contentWidget.showError()
                    it.error.errorMsg.toast()
                }

                else -> {

                }
            }
        }
    }

    private fun bindDetail(bean: ShopOrderUnPayDetailBean) {
        // Still unpaid here means its time to pay ran out (订单自动取消); any other status is a cancel.
        mViewBinding.titleView.text = if (bean.orderShowStatus == OrderType.PAYING.type) "订单已自动取消" else "订单已取消"
        // Product card: the cover is loaded with the transparent drawable as placeholder and error
        // image, plus a 10dp transform value.
        mViewBinding.layoutUnpayDetail.run {
            ImageLoader.getInstance().loadWithTransform(
                bean.productCoverUrl,
                R.drawable.transparent,
                R.drawable.transparent,
                ivImage,
                DensityUtils.dp(10)
            )
            tvProductName.text = bean.productName
            // For example, quantity 2 shows "数量x2".
            tvQuantity.text = "数量x${bean.quantity}"
            tvSpec.text = "${bean.productSpecName}/${bean.gameInventoryTypeName}"
            tvPrice.formatPrice("¥${bean.payInfo.sellingPrice}")
        }

        mViewBinding.statusView.text = "¥${bean.payInfo.totalSellingPrice}"
        promotionAdapter.setData(bean.payInfo.promotionList)

        // One styled string is built for dateView, and each setFontSize or setForegroundColor
        // styles the piece appended just before it.
        SpanUtils.with(mViewBinding.dateView).apply {
            append("共减￥${bean.payInfo.totalDiscountPrice}")
            append(" ")
            append("合计")
            append("￥")
            // Colours only the "￥" symbol.
            setForegroundColor("#fe5766".intColor())
            // A null pay price becomes empty, which takes the else branch and appends nothing.
            val payPrice = bean.payInfo.payPrice ?: ""
            // 整数部分大字号，小数部分小字号
            if (payPrice.isNotEmpty() && payPrice.contains(".")) {
                append(payPrice.subSequence(0, payPrice.indexOf(".")))
                setFontSize(16, true)
                setForegroundColor("#fe5766".intColor())
                append(payPrice.subSequence(payPrice.indexOf("."), payPrice.length))
                setFontSize(12, true)
            } else {
                append(payPrice)
                setFontSize(16, true)
            }
            // Colours the last piece: the decimal part, or the whole price in the else branch.
            setForegroundColor("#fe5766".intColor())
            // Builds the styled text and sets it on dateView.
            create()
        }
    }
}
