package com.evsazo.game.ui.custom

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/** An image whose height is its width times ratio (0 keeps the measured height). */
class RatioImageView(context: Context) : AppCompatImageView(context) {
    var ratio = 0f
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ratio > 0f) setMeasuredDimension(measuredWidth, (measuredWidth * ratio).toInt())
    }
}
