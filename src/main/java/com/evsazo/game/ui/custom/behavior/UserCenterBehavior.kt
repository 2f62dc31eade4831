/*
 * Drives a top bar child from a sibling AppBarLayout's scroll position, with a quarter of the app
 * bar's height as the switch point. Once that much has scrolled away, the bar fades to white, the
 * name text shows in black, the back and right icons switch to dark variants, and dark status bar
 * icons are requested. Scrolling back reverses each step. The expanded flag makes each direction
 * run only on the call that crosses the threshold.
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

class UserCenterBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    private var scrollOffset = 0

    /**
     * Applies the light status bar appearance through the view's window insets controller, if
     * ViewCompat returns one.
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
            // A 400 px app bar gives 400 / 4 = 100, so this branch runs on the first change where
            // y is at or below -100, and the else branch runs on the first change back above it.
            expanded = false
            setStatusBarLightMode(parent, true)
            child.findViewById<TextView>(cn.smssdk.gui.R.id.tv_name).setTextColor(Color.BLACK)
            // Each lookup here is used without a null check, so tv_name, iv_back and iv_right must
            // all be in the child's layout. The ids come from three different R classes.
            child.findViewById<ImageView>(com.netease.yunxin.kit.conversationkit.ui.R.id.iv_back)
                .setImageResource(R.mipmap.ic_user_back_black)
            child.findViewById<ImageView>(R.id.iv_right).setImageResource(R.mipmap.ic_setting_black)
            ValueAnimator.ofArgb(Color.TRANSPARENT, Color.WHITE).apply {
                duration = 250
                addUpdateListener {
                    child.setBackgroundColor(it.animatedValue as Int)
                }
            }.start()
        } else if (abs(dependency.y) < dependency.height / 4 && !expanded) {
            expanded = true
            setStatusBarLightMode(dependency, false)
            child.findViewById<TextView>(cn.smssdk.gui.R.id.tv_name).setTextColor(Color.TRANSPARENT)
            child.findViewById<ImageView>(com.netease.yunxin.kit.conversationkit.ui.R.id.iv_back)
                .setImageResource(R.mipmap.ic_back_white)
            child.findViewById<ImageView>(R.id.iv_right).setImageResource(R.mipmap.ic_setting)
            ValueAnimator.ofArgb(Color.WHITE, Color.TRANSPARENT).apply {
                duration = 250
                addUpdateListener {
                    child.setBackgroundColor(it.animatedValue as Int)
                }
            }.start()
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
