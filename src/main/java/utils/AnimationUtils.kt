package utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

object AnimationUtils {
    /** Fades [view] in (shown from the start) or out (gone at the end) over [duration] ms. */
    fun visibilityAnimator(view: View, show: Boolean, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, if (show) 0f else 1f, if (show) 1f else 0f).setDuration(duration).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (show) view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!show) view.visibility = View.GONE
                }
            })
        }
}
