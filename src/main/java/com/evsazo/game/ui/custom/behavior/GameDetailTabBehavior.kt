/*
 * A coordinator behavior that ties a header view to an AppBarLayout and switches the header
 * between a white-on-transparent look and a black-on-white look. It switches when the bar has
 * moved by its full height. On each call of d it compares the bar's vertical offset with its
 * height. The isCollapsed flag makes each restyle run once per crossing rather than on every
 * scroll step. Each restyle recolors the tabs, swaps two icons and fades the background over 250
 * ms. Separately, consumed nested-scroll distance is summed into scrollOffset.
 */
package com.evsazo.game.ui.custom.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.evsazo.game.R
import com.evsazo.game.ui.custom.SlidingTabLayout

import kotlin.math.abs

import z0.d0_2

open class GameDetailTabBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Running total of vertical pixels consumed by nested scrolls, added to in onNestedScroll.
     */
    private var scrollOffset = 0
    /**
     * True at start and while the app bar is at least partly on screen, false after it has moved
     * its full height. Each branch of d checks and flips it, so each restyle runs once per
     * crossing.
     */
    private var isCollapsed = true

    override fun b(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Only an AppBarLayout sibling is accepted as a dependency.
        return dependency is AppBarLayout
    }

    override fun d(
        layout: CoordinatorLayout,
        child: View,
        view: View
    ): Boolean {
        // Example: a 300px bar at y = -300 has moved its full height, so this branch restyles to
        // black on white. Later, at y = -299 with the flag false, the else branch switches back.
        if (abs(view.y) >= view.height && isCollapsed) {
            isCollapsed = false
            (d0_2.j(layout))?.apply {
                this.a.a(true)
            }
            child.findViewById<SlidingTabLayout>(R.id.homePageTab).apply {
                this.setTextSelectColor(Color.BLACK)
                this.setTextUnselectColor(Color.parseColor("#7F7F7F"))
                this.setIndicatorColor(Color.BLACK)
                // Converts 13 to pixels with scaledDensity and back with density, adding 0.5 each
                // time. With both densities at 3 this gives (39 + 0.5) / 3 + 0.5 ≈ 13.67, and a
                // larger font scale raises it.
                this.setTextsize(((13 * child.context.resources.displayMetrics.scaledDensity + 0.5f) / child.context.resources.displayMetrics.density + 0.5f))
                this.setTextSelectSize(((18 * child.context.resources.displayMetrics.scaledDensity + 0.5f) / child.context.resources.displayMetrics.density + 0.5f))
            }
            child.findViewById<ImageView>(R.id.iv_home_more).apply {
                // Tag 1 keeps the _w icon in both states; any other tag picks the _b icon here and
                // the plain icon in the other branch.
                val res = if (this.tag == 1) {
                    R.mipmap.icon_detail_more_w
                } else {
                    R.mipmap.icon_detail_more_b
                }
                this.setImageResource(res)
            }
            child.findViewById<ImageView>(R.id.ivShowAddr).apply {
                this.setImageResource(R.mipmap.icon_ic_right_arrow_b)
                // The arrow's tag records which arrow shows: 0 for the _b arrow set here, 1 for
                // the plain arrow set in the other branch.
                this.tag = 0
            }
            // Fades the header background from transparent to white over 250 ms, applying each
            // frame's ARGB value as the background color.
            ValueAnimator.ofArgb(Color.TRANSPARENT, Color.WHITE).apply {
                duration = 250
                addUpdateListener {
                    child.setBackgroundColor(it.animatedValue as Int)
                }
                start()
            }
        } else if (abs(view.y) < view.height && !isCollapsed) {
            // Flipped before restyling, so further calls while the bar stays partly visible fall
            // through both branches.
            isCollapsed = true
            (d0_2.j(view))?.apply {
                this.a.a(false)
            }
            child.findViewById<SlidingTabLayout>(R.id.homePageTab).apply {
                this.setTextSelectColor(Color.WHITE)
                this.setTextUnselectColor(Color.parseColor("#78FFFFFF"))
                this.setIndicatorColor(Color.WHITE)
                this.setTextsize(((13 * child.context.resources.displayMetrics.scaledDensity + 0.5f) / child.context.resources.displayMetrics.density + 0.5f))
                this.setTextSelectSize(((18 * child.context.resources.displayMetrics.scaledDensity + 0.5f) / child.context.resources.displayMetrics.density + 0.5f))
            }
            child.findViewById<ImageView>(R.id.iv_home_more).apply {
                val res = if (this.tag == 1) {
                    R.mipmap.icon_detail_more_w
                } else {
                    R.mipmap.icon_detail_more
                }
                this.setImageResource(res)
            }
            child.findViewById<ImageView>(R.id.ivShowAddr).apply {
                this.setImageResource(R.mipmap.icon_ic_right_arrow)
                this.tag = 1
            }
            ValueAnimator.ofArgb(Color.WHITE, Color.TRANSPARENT).apply {
                duration = 250
                addUpdateListener {
                    child.setBackgroundColor(it.animatedValue as Int)
                }
                start()
            }
        }
        // Returns true whether or not either branch ran.
        return true
    }

    override fun onNestedScroll(
        layout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Only vertical consumed distance is added; horizontal and unconsumed amounts and the
        // consumed array are left untouched.
        this.scrollOffset += dyConsumed
    }
}
