/*
 * Recolours a toolbar-like child as a sibling AppBarLayout scrolls. Past a quarter of the app
 * bar's height, the child fades from transparent to white, the title turns black, the back icon
 * changes and dark status bar icons are requested. Below that point, all of this is reversed. The
 * expanded flag keeps the two branches alternating, so each threshold crossing starts one 250 ms
 * background animation.
 */
package com.evsazo.game.ui.custom.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.evsazo.game.R
import kotlin.math.abs

class MyBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    private var scrollOffset = 0

    /**
     * Has no effect when ViewCompat returns no insets controller for the view.
     */
    fun setStatusBarLightMode(view: View, mode: Boolean) {
        val w = ViewCompat.getWindowInsetsController(view)
        if (w != null) {
            w.isAppearanceLightStatusBars = mode
        }
    }

    var expanded = true

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Makes CoordinatorLayout call onDependentViewChanged each time an AppBarLayout sibling
        // changes position or size.
        return super.layoutDependsOn(parent, child, dependency) || dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Switches the bar to a white background once a quarter of the app bar has scrolled away
        if (abs(dependency.y) >= dependency.height / 4 && expanded) {
            expanded = false
            setStatusBarLightMode(parent, true)
            // The title and back views are looked up without null checks, so both ids must exist
            // in the child's layout. The title id comes from a different R class than the app's
            // own resources.
            child.findViewById<TextView>(cn.smssdk.R.id.title).setTextColor(Color.BLACK)
            child.findViewById<ImageView>(R.id.back).setImageResource(R.mipmap.ic_back)
            ValueAnimator.ofArgb(Color.TRANSPARENT, Color.WHITE).apply {
                duration = 250
                addUpdateListener {
                    child.setBackgroundColor(it.animatedValue as Int)
                }
            }
                .start()
        } else if (abs(dependency.y) < dependency.height / 4 && !expanded) {
            expanded = true
            setStatusBarLightMode(dependency, false)
            child.findViewById<TextView>(cn.smssdk.R.id.title).setTextColor(Color.WHITE)
            child.findViewById<ImageView>(R.id.back).setImageResource(R.mipmap.ic_back_white)
            ValueAnimator.ofArgb(Color.WHITE, Color.TRANSPARENT).apply {
                duration = 250
                addUpdateListener {
                    child.setBackgroundColor(it.animatedValue as Int)
                }
            }
                .start()
        }
        return true
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        scrollOffset += dyConsumed
    }
}
