/*
 * Shows an order's price breakdown in a bottom sheet that is 400dp tall. The order is passed in as
 * a Parcelable argument by newInstance and read lazily. onCreateView builds the binding and the
 * promotion list adapter. onViewCreated then binds the close buttons and the prices, so the
 * adapter must already exist before bindPriceInfo runs. The nested PromotionAdapter lists each
 * promotion as a two-text row showing the deducted amount.
 */
package com.evsazo.game.ui.shop

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScrollerPageBinding
import app.ui.binding.TwoTextBinding
import com.blankj.utilcode.util.SpanUtils
import com.evsazo.game.busibase.base.BaseBottomSheetFragment
import com.evsazo.game.busibase.bean.OrderBean
import com.evsazo.game.busibase.bean.PayInfo.Promotion
import com.evsazo.game.busibase.view.ext.intColor
import util.dp

class OrderDetailDialog : BaseBottomSheetFragment() {
    private var binding: ScrollerPageBinding? = null
    /**
     * The argument is read on first use. API 33+ uses the typed getParcelable overload. If reading
     * fails, the value is null and bindPriceInfo draws nothing.
     */
    private val orderBean: OrderBean? by lazy {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getParcelable("orderBean", OrderBean::class.java)
            else
                requireArguments().getParcelable<OrderBean>("orderBean")
        } catch (e: Exception) {
            null
        }
    }

    // 适配器
    private lateinit var promotionAdapter: PromotionAdapter

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun getPeekHeight(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollerPageBinding.inflate(inflater, container, false)
        // The adapter is created here because bindPriceInfo in onViewCreated calls it; that
        // lateinit would throw if this step ran later.
        promotionAdapter = PromotionAdapter()

        binding?.recyclerView?.apply {
            this.adapter = promotionAdapter
            this.layoutManager = LinearLayoutManager(requireContext())
            overScrollMode = View.OVER_SCROLL_NEVER
            setLayerType(View.LAYER_TYPE_NONE, null)
            setHasFixedSize(false)
        }
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCloseListener()
        bindPriceInfo()

        binding!!.shapeTextView.setOnClickListener(::onDismissClicked)
    }

    private fun bindPriceInfo() {
        orderBean?.payInfo?.let { payInfo ->
            binding?.apply {
                dateView.text = "￥${payInfo.totalSellingPrice}"

                // SpanUtils applies each setter to the most recently appended piece. The trailing
                // setForegroundColor therefore styles the last price segment, and create() writes
                // the result into countView.
                SpanUtils.with(countView)
                    .append(if (payInfo.totalDiscountPrice?.toDouble() != 0.0)
                        "共减¥${payInfo.totalDiscountPrice} 合计 "
                    else "合计 ")
                    .setFontSize(12, true)
                    .append("¥")
                    .setForegroundColor(Color.parseColor("#FE5766"))
                    .apply {
                        // The price is split at its first dot. Example: "12.50" becomes "12" at
                        // 16sp and ".50" at 12sp. A price without a dot, such as "12", is drawn
                        // whole at 16sp.
                        val priceStr = payInfo.payPrice ?: ""
                        if (priceStr.isNotEmpty() && priceStr.contains(".")) {
                            append(priceStr.subSequence(0, priceStr.indexOf(".")))
                                .setFontSize(16, true)
                                .setForegroundColor("#fe5766".intColor())

                            append(priceStr.subSequence(priceStr.indexOf("."), priceStr.length))
                                .setFontSize(12, true)

                        } else {
                            append(priceStr)
                                .setFontSize(16, true)
                        }
                    }
                    .setForegroundColor(Color.parseColor("#FE5766"))
                    .create()
            }
        }
        // Promotions are bound separately from the price text. A missing payInfo or list leaves
        // the adapter untouched.
        orderBean?.payInfo?.promotionList?.let {
            promotionAdapter.setData(it)
        }
    }

    private fun bindCloseListener() {
        binding!!.imageView.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        // Both the close icon and the bottom button dismiss with state loss allowed, so a click
        // after the state is saved does not throw.
        dismissAllowingStateLoss()
    }

    private fun onDismissClicked(view: View) {
        dismissAllowingStateLoss()
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getDimAmount(): Float {
        return 0.6F
    }

    override fun getSheetHeight(): Int {
        return 400.dp
    }

    companion object {
        /**
         * The "orderBean" key must match the key read by the lazy orderBean property.
         */
        fun newInstance(
            orderBean: OrderBean
        ): OrderDetailDialog {
            val detailDialog = OrderDetailDialog()
            val bundle = Bundle()
            bundle.putParcelable("orderBean", orderBean)
            detailDialog.arguments = bundle
            return detailDialog
        }
    }


    /**
     * Keeps its own copy of the promotion list, which is replaced only through setData.
     */
    class PromotionAdapter :
        RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {
        private val promotions = ArrayList<Promotion>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
            return PromotionViewHolder(
                TwoTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            holder: PromotionViewHolder,
            position: Int
        ) {
            val promotion = promotions[position]
            holder.binding.apply {
                textSecond.text = promotion.typeName
                textFirst.text = "-￥${promotion.amount}"
            }
        }

        override fun getItemCount(): Int {
            return promotions.size
        }

        /**
         * Ids come from each promotion's hashCode, so promotions that are equal share an id.
         */
        override fun getItemId(position: Int): Long {
            return promotions[position].hashCode().toLong()
        }

        /**
         * The list is cleared first, so an empty input empties it, and the whole list is then
         * redrawn.
         */
        fun setData(data: List<Promotion>) {
            promotions.clear()
            if (data.isNotEmpty()) {
                promotions.addAll(data)
            }
            notifyDataSetChanged()
        }

        inner class PromotionViewHolder(val binding: TwoTextBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
