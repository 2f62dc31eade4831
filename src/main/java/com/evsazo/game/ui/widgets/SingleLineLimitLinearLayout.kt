/*
 * A horizontal layout that adds queued views only while they fit in a single row of its inner
 * width. After the first global layout reports the width, views in pendingViews are added in
 * order. Adding stops at the first view that does not fit, so later views stay queued even if they
 * are smaller. The listener removes itself after that one pass.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

class SingleLineLimitLinearLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, def: Int = 0
) : LinearLayout(context, attributeSet, def) {

    private var currentLineWidth = 0
    private var maxWidth = 0
    private val pendingViews = mutableListOf<View>()

    init {
        orientation = HORIZONTAL
        listenForLayout()
    }

    private fun addViewToLine(view: View) {
        val width = measureViewWidth(view)
        addView(view)
        // The running total only grows; nothing resets it.
        currentLineWidth += width
    }

    private fun fitsInLine(view: View): Boolean {
        val viewWidth = measureViewWidth(view)
        // The comparison is strict. For example, with maxWidth 300, a current width of 200 and a
        // 100-wide view, 300 < 300 is false and the view is rejected.
        return currentLineWidth + viewWidth < maxWidth
    }

    private fun addPendingViews() {
        if (pendingViews.isNotEmpty() && maxWidth > 0) {
            val iterator = pendingViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                if (fitsInLine(view)) {
                    addViewToLine(view)
                    iterator.remove()
                } else {
                    break
                }
            }
        }
    }

    private fun listenForLayout() {
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The usable width leaves out the horizontal padding.
                maxWidth = width - paddingLeft - paddingRight
                addPendingViews()
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun measureViewWidth(view: View): Int {
        // Margins count only for LinearLayout params; any other params count as zero margins.
        val params = view.layoutParams as? LayoutParams ?: LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        // Both specs are UNSPECIFIED, so the view reports its natural size regardless of the space
        // left.
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return view.measuredWidth + params.leftMargin + params.rightMargin
    }
}
