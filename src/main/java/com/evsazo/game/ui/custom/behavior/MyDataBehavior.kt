/*
 * Switches a header child between a transparent look and a white bar as a sibling AppBarLayout
 * scrolls, with one tenth of the app bar's height as the threshold. Crossing it shows or hides the
 * name text by colouring it black or transparent, swaps the setting and mail icons, and fades the
 * background over 250 ms. The status bar appearance is left untouched.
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
import com.google.android.material.appbar.AppBarLayout
import com.evsazo.game.R
import kotlin.math.abs

class MyDataBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    private var scrollOffset = 0

    /**
     * Starts true, matching a header shown at the top. It flips in each branch, so the icons and
     * animations change only when the threshold is crossed.
     */
    var expanded = true

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return super.layoutDependsOn(parent, child, dependency) || dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Switches the bar to a white background once a tenth of the app bar has scrolled away
        if (abs(dependency.y) >= dependency.height / 10 && expanded) {
            // For example, a 600 px app bar gives 600 / 10 = 60, so this branch runs once y
            // reaches -60.
            expanded = false
            child.findViewById<TextView>(cn.smssdk.gui.R.id.tv_name).setTextColor(Color.BLACK)
            child.findViewById<ImageView>(R.id.setting).setImageResource(R.mipmap.ic_setting_black)
            child.findViewById<ImageView>(R.id.mails).setImageResource(R.mipmap.ic_me_message)
            ValueAnimator.ofArgb(Color.TRANSPARENT, Color.WHITE).apply {
                duration = 250
                addUpdateListener {
                    child.setBackgroundColor(it.animatedValue as Int)
                }
            }
                .start()
        } else if (abs(dependency.y) < dependency.height / 10 && !expanded) {
            expanded = true
            // Because only the colour changes and not the visibility, the name keeps its space in
            // the layout while hidden.
            child.findViewById<TextView>(cn.smssdk.gui.R.id.tv_name).setTextColor(Color.TRANSPARENT)
            child.findViewById<ImageView>(R.id.setting).setImageResource(R.mipmap.ic_setting)
            child.findViewById<ImageView>(R.id.mails).setImageResource(R.mipmap.ic_message)
            ValueAnimator.ofArgb(Color.WHITE, Color.TRANSPARENT).apply {
                duration = 250
                addUpdateListener {
                    child.setBackgroundColor(it.animatedValue as Int)
                }
            }
                .start()
        }
        // True is returned on every call, including calls where neither branch ran.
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
