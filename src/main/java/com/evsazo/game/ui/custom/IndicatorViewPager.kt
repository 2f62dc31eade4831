/*
 * Wraps an inflated layout that holds a PageIndicatorView, a ViewPager2 and a gap view, and ties
 * them together in bindPages. That call works out the page count from the items and the page size,
 * sets up the indicator, installs the caller's adapter and keeps one page-change callback that
 * moves the indicator as the pager moves. Every constructor inflates the layout, so the views
 * exist before bindPages runs.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evsazo.game.R
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible

class IndicatorViewPager : LinearLayout {

    constructor(context: Context) : super(context) {
        mContext = context
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        inflateLayout()
    }


    /**
     * Each constructor body sets this right before calling inflateLayout, which needs it.
     */
    private lateinit var mContext: Context
    private var items: List<*>? = null
    private var pageSize = 4
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun inflateLayout() {
        LayoutInflater.from(mContext).inflate(R.layout.item_indicator_viewpager, this, true)
    }

    /**
     * Null or empty items hide the pager and indicator and return early, keeping the earlier
     * items, adapter and callback. Colours apply only when both are nonzero.
     */
    fun bindPages(items: List<*>?, showGap: Boolean = false, size: Int = 4, adapter: RecyclerView.Adapter<*>? = null, startColor:Int = 0, endColor:Int = 0) {
        this.pageSize = size
        val indicator = findViewById<PageIndicatorView>(R.id.indicator)
        val pager = findViewById<ViewPager2>(R.id.pager)
        val viewGap = findViewById<View>(R.id.v_gap)
        viewGap.visibility = if (showGap) { View.VISIBLE } else { View.GONE }
        if (null == items || items.isEmpty()) {
            indicator.gone()
            pager.gone()
            return
        }
        this.items = items
        pager.visible()
        // Ceiling division: 10 items with size 4 give 2 full pages plus 1 partial page, so 3. A
        // size of 0 throws ArithmeticException here.
        var pageCount = items.size / pageSize
        if ((items.size % pageSize) != 0) {
            pageCount += 1
        }
        if (pageCount > 1) {
            indicator.visible()
        }
        indicator.setPageCount(pageCount)
        if(startColor!=0 && endColor != 0){
            indicator.setStartBackColor(startColor)
            indicator.setEndBackColor(endColor)
        }
        pager.adapter = adapter
        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Wraps positions onto the indicator: with 3 pages, position 4 selects page 1.
                val page = if (pageCount > 0) { position % pageCount } else { 0 }
                indicator.setSelectedPage(page)
            }
        }
        // Removes the callback from the previous bind, so repeated binds do not stack listeners on
        // the pager.
        pageChangeCallback?.let { pager.unregisterOnPageChangeCallback(it) }
        pager.registerOnPageChangeCallback(onPageChangeCallback)
        pageChangeCallback = onPageChangeCallback
        postDelayed({
            pager.requestLayout()
            requestLayout()
        }, 100)
    }

    /**
     * True only after a bind with a non-empty list, because an empty bind leaves items unchanged.
     */
    fun hasItems() = null != items && items!!.isNotEmpty()
}
