/*
 * An image view that clips its drawing to a rounded rectangle covering the whole view, with an 8
 * dp corner radius by default. The path is rebuilt from the current size on every draw, so
 * resizing needs no extra handling.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import util.dpToPx

class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val clipPath = Path()
    private val clipRect = RectF()
    private var cornerRadius: Float = 8.dpToPx().toFloat()

    override fun onDraw(canvas: Canvas) {
        clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW)
        // The clip has to be set before super.onDraw so the image is drawn inside it.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    /**
     * The radius is in pixels, not dp, and invalidate redraws the view with the new value.
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }
}
