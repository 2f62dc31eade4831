/*
 * A FrameLayout that inflates a ProfileBinding layout into itself when constructed.
 */
package com.evsazo.game.ui.shop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ProfileBinding

class OrderGoodsCouponView constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * Public so callers can fill the inflated child views directly.
     */
    val viewBinding: ProfileBinding =
        ProfileBinding.inflate(LayoutInflater.from(context), this, true)
}
