package com.evsazo.game.busibase.view

import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.evsazo.game.R

/**
 * The rounded, filled and stroked background of one Shape view, read from its delegate_* attributes and
 * changed through the setters; update() applies it.
 */
class ShapeDelegate(private val view: View, attrs: AttributeSet?) {
    private var backColor = 0
    private var startBackColor: Int? = null
    private var centerBackColor: Int? = null
    private var orientation = GradientDrawable.Orientation.LEFT_RIGHT
    private var strokeColor = 0
    private var strokeWidth = 0
    private var radius = 0f
    private var corners: FloatArray? = null

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeDelegate)
        backColor = a.getColor(R.styleable.ShapeDelegate_delegate_backColor, 0)
        strokeColor = a.getColor(R.styleable.ShapeDelegate_delegate_strokeColor, 0)
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeDelegate_delegate_strokeWidth, 0)
        radius = a.getDimension(R.styleable.ShapeDelegate_delegate_radius, 0f)
        a.recycle()
    }

    fun setBackColor(color: Int) = apply { backColor = color }

    /** With a start colour the fill runs from it (through the centre colour, if set) to the back colour, left to right unless set otherwise. */
    fun setStartBackColor(color: Int) = apply { startBackColor = color }
    fun setCenterBackColor(color: Int) = apply { centerBackColor = color }
    fun setEndBackColor(color: Int) = setBackColor(color)

    fun setOrientation(orientation: GradientDrawable.Orientation) = apply { this.orientation = orientation }

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    fun setStrokeWidth(width: Int) = apply { strokeWidth = width }

    fun setRadius(radius: Int) = apply { this.radius = radius.toFloat(); corners = null }

    /** One corner's radius; the corners not set keep the radius set before. */
    fun setTLRadius(radius: Int) = setCorner(0, radius)
    fun setTRRadius(radius: Int) = setCorner(1, radius)
    fun setBRRadius(radius: Int) = setCorner(2, radius)
    fun setBLRadius(radius: Int) = setCorner(3, radius)

    private fun setCorner(index: Int, radius: Int) = apply {
        val radii = corners ?: FloatArray(8) { this.radius }.also { corners = it }
        radii[index * 2] = radius.toFloat()
        radii[index * 2 + 1] = radius.toFloat()
    }

    fun update() {
        val drawable = GradientDrawable()
        val start = startBackColor
        if (start != null) {
            drawable.orientation = orientation
            drawable.colors = centerBackColor?.let { intArrayOf(start, it, backColor) } ?: intArrayOf(start, backColor)
        } else {
            drawable.setColor(backColor)
        }
        corners?.let { drawable.cornerRadii = it } ?: run { drawable.cornerRadius = radius }
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor)
        view.background = drawable
    }
}
