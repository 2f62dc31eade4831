/*
 * A compound view that wraps one inflated shape text view used as an order action button. Either
 * onStateChanged overload maps the state to an OrderButtonState and sets the label, text colour,
 * fill and stroke for it.
 */
package com.evsazo.game.busibase.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ShapeTextViewBinding
import com.evsazo.game.busibase.constant.OrderButtonState
import com.evsazo.game.busibase.view.ext.intColor

class OrderStateView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : FrameLayout(context, attr) {
    private val mViewBinding = ShapeTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    fun onStateChanged(state: OrderButtonState) {
        onStateChanged(state.type)
    }

    fun onStateChanged(state: Int) {

        // getState turns the raw int into an OrderButtonState. Any state other than the three
        // handled here falls to else and leaves the button as it was.
        when (OrderButtonState.getState(state)) {
            OrderButtonState.CHECK -> {
                with(mViewBinding) {
                    textView.text = "查看激活码"
                    textView.setTextColor("#141414".intColor())
                    // A back colour of 0 is fully transparent, so CHECK and GOBUY show only an
                    // outline, while GOPAY is filled.
                    textView.shapeDelegate.setBackColor(0).setStrokeColor("#e9e9e9".intColor())
                        .update()
                }
            }
            OrderButtonState.GOPAY -> {
                with(mViewBinding) {
                    textView.text = "去支付"
                    textView.setTextColor(Color.WHITE)
                    textView.shapeDelegate.setBackColor("#fe5766".intColor())
                        .setStrokeColor("#fe5766".intColor()).update()
                }
            }
            OrderButtonState.GOBUY -> {
                with(mViewBinding) {
                    textView.text = "再次购买"
                    textView.setTextColor("#fe5766".intColor())
                    textView.shapeDelegate.setBackColor(0).setStrokeColor("#fe5766".intColor())
                        .update()
                }
            }
            else -> {

            }
        }
    }
}
