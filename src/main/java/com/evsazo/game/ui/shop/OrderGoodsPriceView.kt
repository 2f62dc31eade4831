/*
 * Shows an order's discount and pay price in a four-text row. bindPriceInfo fills both values,
 * hides the discount when it is zero, and installs the click handler. Orders whose source is 4
 * lose the price arrow and ignore taps.
 */
package com.evsazo.game.ui.shop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evsazo.game.busibase.bean.OrderBean
import com.evsazo.game.busibase.view.ext.formatPrice
import app.ui.binding.FourTextRowBinding

class OrderGoodsPriceView constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    val mViewBinding: FourTextRowBinding =
        FourTextRowBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindPriceInfo(orderBean: OrderBean, onClick: () -> Unit) {
        // Hidden only when the discount converts to exactly 0.0. A null payInfo or price yields
        // null, which is not 0.0, so the row stays visible.
        mViewBinding.tvTotalDiscount.visibility =
            if (orderBean.payInfo?.totalDiscountPrice?.toDouble() == 0.0)
                View.GONE else View.VISIBLE
        mViewBinding.tvTotalDiscountValue.visibility =
            if (orderBean.payInfo?.totalDiscountPrice?.toDouble() == 0.0)
                View.GONE else View.VISIBLE

        // Both prices get the ¥ prefix with the same prefixScale of 0.8.
        mViewBinding.tvTotalDiscountValue.formatPrice(
            "¥${orderBean.payInfo?.totalDiscountPrice}",
            prefixScale = 0.8f
        )
        mViewBinding.tvTotalPriceValue.formatPrice("¥${orderBean.payInfo?.payPrice}", prefixScale = 0.8f)

        //隐藏价格旁的 小箭头
        if (orderBean.appShopOrderSource == 4) {
            // Clears all four compound drawables; other sources keep the layout's drawables.
            mViewBinding.tvTotalPriceValue.setCompoundDrawables(null, null, null, null)
        }

        // The listener captures this orderBean, replacing any earlier one. For source 4 the tap is
        // taken but onClick never runs.
        setOnClickListener {
            if (orderBean.appShopOrderSource != 4) {
                onClick.invoke()
            }
        }
    }
}
