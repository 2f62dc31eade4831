/*
 * Pages a horizontal RecyclerView, where each page holds columns times rows items. A swipe moves
 * one page forward or back and snaps there with smoothScrollBy. scrolledX tracks the real scroll
 * offset, currentPage is 1-based, and an attached PageIndicatorView follows it. Call setIndicator
 * before setAdapter, or call refreshPages afterwards, so the indicator gets the page count.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.ceil

class PageRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private var context: Context? = null
    private var pageWidth = 0
    private var downX = 0f
    private var deltaX = 0f
    private var scrolledX = 0f
    private var columns = 1
    private var rows = 4
    private var pageCount = 0
    private var currentPage = 1
    private var pageMargin = 0
    private var indicator: PageIndicatorView? = null
    private var moving = false
    private var pageAdapter: Adapter<ViewHolder>? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        this.context = context
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    fun refreshPages() {
        // The page count is rounded up. With the default 1 column and 4 rows, 10 items give
        // ceil(2.5) = 3 pages, and no adapter gives 0.
        val pages = ceil((pageAdapter?.itemCount ?: 0).toDouble() / (columns * rows)).toInt()
        indicator?.setPageCount(pages)
        pageCount = pages
        currentPage = 1
    }

    protected override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        pageWidth = measuredWidth / 10
    }

    override fun onScrolled(dx: Int, dy: Int) {
        scrolledX += dx.toFloat()
        super.onScrolled(dx, dy)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                println("tester-----down-----$eventX")
                moving = false
                downX = eventX
                val parent = getParent()
                // Stops the parent from intercepting the rest of this gesture, so horizontal drags
                // reach this view.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                println("tester-----move-----$eventX")
                // On the last page a leftward drag is consumed here and never reaches
                // RecyclerView, so the list doesn't move past that page.
                if (currentPage == pageCount && downX - eventX > 0) {
                    println("tester-----move-----true")
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                deltaX = eventX - downX
                // A lift within 5px of the down point counts as a tap: interception is handed back
                // to the parent and performClick runs.
                moving = abs(deltaX) > 5
                println("tester-----up-----$eventX===$moving")
                if (!moving) {
                    val p = getParent()
                    p.requestDisallowInterceptTouchEvent(false)
                    performClick()
                    return false
                }
                println("tester----up===" + deltaX + "========" + pageWidth)
                // Only a drag of more than 10px changes the page, so a drag of 6 to 10px snaps
                // back to the current page. A positive deltaX goes back one page, and the result
                // is clamped to the range 1 to pageCount.
                if (abs(deltaX) > 10) {
                    println("tester----up===------------------翻页--")
                    if (deltaX > 0) {
                        currentPage = if (currentPage == 1) 1 else currentPage - 1
                    } else {
                        currentPage = if (currentPage == pageCount) pageCount else currentPage + 1
                    }
                    indicator?.setSelectedPage(currentPage - 1)
                }
                println("tester---topage===" + currentPage)
                // Scrolls by the gap between the target page's left edge and the current offset.
                // With width 1080, page 3 and scrolledX 2000, that is 2160 minus 2000, a 160px
                // scroll.
                smoothScrollBy(((currentPage - 1) * width - scrolledX).toInt(), 0)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        pageAdapter = adapter as Adapter<ViewHolder>?
        refreshPages()
    }

    fun setIndicator(indicatorView: PageIndicatorView) {
        this.indicator = indicatorView
    }

    fun setMove(moving: Boolean) {
        this.moving = moving
    }

    fun setPageMargin(margin: Int) {
        this.pageMargin = margin
    }
}
