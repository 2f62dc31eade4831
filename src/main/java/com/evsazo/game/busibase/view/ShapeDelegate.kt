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
    private var strokeColor = 0
    private var strokeWidth = 0
    private var radius = 0f

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeDelegate)
        backColor = a.getColor(R.styleable.ShapeDelegate_delegate_backColor, 0)
        strokeColor = a.getColor(R.styleable.ShapeDelegate_delegate_strokeColor, 0)
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeDelegate_delegate_strokeWidth, 0)
        radius = a.getDimension(R.styleable.ShapeDelegate_delegate_radius, 0f)
        a.recycle()
    }

    fun setBackColor(color: Int) = apply { backColor = color }

    /** With a start colour the fill runs from it to the back colour, left to right. */
    fun setStartBackColor(color: Int) = apply { startBackColor = color }

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    fun setStrokeWidth(width: Int) = apply { strokeWidth = width }

    fun setRadius(radius: Int) = apply { this.radius = radius.toFloat() }

    fun update() {
        val drawable = GradientDrawable()
        val start = startBackColor
        if (start != null) {
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            drawable.colors = intArrayOf(start, backColor)
        } else {
            drawable.setColor(backColor)
        }
        drawable.cornerRadius = radius
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor)
        view.background = drawable
    }
}
