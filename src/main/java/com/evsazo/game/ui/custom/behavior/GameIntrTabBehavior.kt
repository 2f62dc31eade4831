/*
 * Turns the child into a solid white bar once a sibling AppBarLayout has scrolled a quarter of its
 * height away, and back to transparent when it returns. Each crossing also swaps the back icon,
 * switches the status bar icon style and fades the child's background over 250 ms with an ARGB
 * animator. The expanded flag records the current state, so this work runs only on the call that
 * crosses the threshold.
 */
package com.evsazo.game.ui.custom.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.evsazo.game.R
import kotlin.math.abs

class GameIntrTabBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    private var scrollOffset = 0

    /**
     * Light status bar appearance gives dark status bar icons for a light background. Nothing
     * happens when ViewCompat returns no insets controller for the view.
     */
    fun setStatusBarLightMode(view: View, mode: Boolean) {
        val w = ViewCompat.getWindowInsetsController(view)
        if (w != null) {
            w.isAppearanceLightStatusBars = mode
        }
    }

    var expanded = true

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return super.layoutDependsOn(parent, child, dependency) || dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Switches the bar to a white background once a quarter of the app bar has scrolled away
        if (abs(dependency.y) >= dependency.height / 4 && expanded) {
            // Integer division sets the threshold: with a height of 402, 402 / 4 = 100, so the bar
            // turns white once y reaches -100.
            expanded = false
            setStatusBarLightMode(parent, true)
            // The result is used without a null check, so the child layout must contain R.id.back
            // or this call throws a NullPointerException.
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
