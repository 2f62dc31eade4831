/*
 * A ScrollView whose height can be capped by the msv_maxHeight attribute. onMeasure swaps the
 * parent's height spec for an AT_MOST spec of that size, so shorter content shrinks to fit and
 * taller content scrolls. A cap of zero or less leaves measuring unchanged.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.evsazo.game.R

class MyScrollView :ScrollView {
    private var maxHeight: Int = 0

    /**
     * This constructor reads no attributes, so maxHeight stays 0 and no cap applies.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView)
        // match_parent and wrap_content come back as negative constants, so they fail the positive
        // check and give no cap.
        maxHeight = attrArray.getLayoutDimension(R.styleable.MyScrollView_msv_maxHeight, maxHeight)
        attrArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = if (maxHeight > 0)
            // This spec replaces the parent's entirely, even when the parent offered less height.
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        else
            heightMeasureSpec

        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
