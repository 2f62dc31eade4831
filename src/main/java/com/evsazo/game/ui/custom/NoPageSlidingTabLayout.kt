/*
 * Keeps a strip of title views inside a horizontal scroller, plus one selected index. setTitleData
 * rebuilds the strip and reapplies that index, setCurrentTab marks the matching view selected, and
 * taps go through onTabClick to the listener.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.evsazo.game.R
import com.flyco.tablayout.listener.OnTabSelectListener

/** A scrolling row of tab titles with no ViewPager behind it: a tap selects its tab and tells the listener. */
class NoPageSlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    private val strip = LinearLayout(context)
    private var listener: OnTabSelectListener? = null
    private var selected = 0
    val currentTab: Int get() = selected

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip)
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    fun setTitleData(titles: List<String>) {
        strip.removeAllViews()
        titles.forEachIndexed { index, title ->
            strip.addView(TextView(context).apply {
                text = title
                setPadding(24, 12, 24, 12)
                setTextColor(context.getColorStateList(R.color.selector_option_tag_text))
                setOnClickListener { onTabClick(index) }
            })
        }
        // Keeps the old selection when it still exists and clamps it otherwise: selected 5 with 3
        // titles gives 2, and an empty list gives 0.
        setCurrentTab(selected.coerceAtMost(titles.size - 1).coerceAtLeast(0))
    }

    fun setCurrentTab(position: Int) {
        selected = position
        // The selected state drives the title color through the color selector set on each title.
        for (i in 0 until strip.childCount) strip.getChildAt(i).isSelected = i == position
    }

    fun getTitleView(position: Int): TextView = strip.getChildAt(position) as TextView

    private fun onTabClick(position: Int) {
        // A tap on the current tab only reports a reselect and leaves the selection as it is.
        if (position == selected) {
            listener?.onTabReselect(position)
        } else {
            setCurrentTab(position)
            listener?.onTabSelect(position)
        }
    }
}
