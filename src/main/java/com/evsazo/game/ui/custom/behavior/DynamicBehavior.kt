/*
 * Watches a sibling AppBarLayout inside a CoordinatorLayout and, each time it moves, checks
 * whether the distance it has scrolled has reached its full height. The three header views in the
 * child are passed to FadeUtils.animateVisibility with true on the first call at or past that
 * point and with false on the first call back below it, using 250 each time. Header views that are
 * missing from the child's layout are skipped through ?.let.
 */
package com.evsazo.game.ui.custom.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.evsazo.game.R
import kotlin.math.abs
import app.util2.FadeUtils

class DynamicBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * True while the app bar is at least partly on screen. It flips only when a branch runs, so
     * each crossing animates once instead of on every scroll frame.
     */
    var expanded = true

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout || super.layoutDependsOn(parent, child, dependency)
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Animates the header views once the app bar has scrolled fully out of view, and back again
        if (abs(dependency.y) >= dependency.height && expanded) {
            expanded = false
            child.findViewById<ImageView>(R.id.iv_pic)?.let { FadeUtils.animateVisibility(it, true, 250).start() }
            child.findViewById<TextView>(R.id.dynamic_name)?.let { FadeUtils.animateVisibility(it, true, 250).start() }
            child.findViewById<TextView>(R.id.tv_rmb)?.let { FadeUtils.animateVisibility(it, true, 250).start() }
        } else if (abs(dependency.y) < dependency.height && !expanded) {
            expanded = true
            child.findViewById<ImageView>(R.id.iv_pic)?.let { FadeUtils.animateVisibility(it, false, 250).start() }
            child.findViewById<TextView>(R.id.dynamic_name)?.let { FadeUtils.animateVisibility(it, false, 250).start() }
            child.findViewById<TextView>(R.id.tv_rmb)?.let { FadeUtils.animateVisibility(it, false, 250).start() }
        }
        return true
    }
}
