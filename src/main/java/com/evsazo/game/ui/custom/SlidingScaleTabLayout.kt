package com.evsazo.game.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

/** The sliding tab strip of the tabbed pages: FlycoTabLayout's, bound to a ViewPager by titles. */
class SlidingScaleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : com.flyco.tablayout.SlidingTabLayout(context, attrs, defStyleAttr) {

    /** Sets the font family of every tab title, e.g. "sans-serif-medium". */
    fun setTypeface(family: String) {
        val typeface = Typeface.create(family, Typeface.NORMAL)
        for (i in 0 until tabCount) getTitleView(i).typeface = typeface
    }
}
