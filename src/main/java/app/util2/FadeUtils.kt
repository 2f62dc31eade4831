package app.util2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/**
 * Fades a view in or out. A view shown is made visible before its alpha rises; a view hidden is
 * set GONE once its alpha reaches 0. The caller starts the returned animator.
 */
object FadeUtils {
    fun animateVisibility(view: View, show: Boolean, duration: Long): Animator {
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, if (show) 0f else view.alpha, if (show) 1f else 0f)
        animator.duration = duration
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (show) view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!show) view.visibility = View.GONE
            }
        })
        return animator
    }
}
