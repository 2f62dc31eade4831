/*
 * Places children in rows inside the padding and caps how many rows are used. onMeasure and
 * onLayout walk the children with the same wrapping rule. onMeasure stops counting at the last
 * allowed row. onLayout keeps going and gives each child past that row an empty frame. GONE
 * children take no space in either pass.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children left to right, wrapping to a new line when a child does not fit; at most
 * maxLines lines are shown (children beyond them are hidden), unlimited when 0 or less.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {
    var maxLines = 0
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * This is renamed on the JVM because the maxLines property setter already compiles to
     * setMaxLines(int). Both routes set the field and request a new layout.
     */
    @JvmName("setMaxLinesCount")
    fun setMaxLines(lines: Int) {
        maxLines = lines
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val available = width - paddingLeft - paddingRight
        var x = 0
        var lineHeight = 0
        var height = 0
        var lines = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A row wraps only when it already holds a child, so a child wider than the row sits
            // alone on its own row. Example: with 300px free and children 120, 120 and 120 wide,
            // the third sees 240 + 120 > 300 and starts row two.
            if (x > 0 && x + w > available) {
                if (maxLines > 0 && lines >= maxLines) break
                lines++
                height += lineHeight
                x = 0
                lineHeight = 0
            }
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
        height += lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) x + paddingLeft + paddingRight else width,
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val available = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var lineHeight = 0
        var lines = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > 0 && x + w > available) {
                lines++
                y += lineHeight
                x = 0
                lineHeight = 0
            }
            // This is checked after the wrap, so the child that opens a row past the limit is
            // hidden. Every child after it is hidden too: hidden children never advance x, so no
            // further wrap happens and the count stays over the limit.
            if (maxLines > 0 && lines > maxLines) {
                child.layout(0, 0, 0, 0)
                continue
            }
            val left = paddingLeft + x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
