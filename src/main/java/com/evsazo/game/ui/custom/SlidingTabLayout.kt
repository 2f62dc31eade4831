package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** FlycoTabLayout's sliding tab strip, with access to a whole tab's view. */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : com.flyco.tablayout.SlidingTabLayout(context, attrs, defStyleAttr) {

    /** The view of tab [index]; the tabs sit in the strip's one child. */
    fun getTabView(index: Int): View = (getChildAt(0) as ViewGroup).getChildAt(index)
}
