package util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

/** Sets the view's alpha to the animator's value (0 to 1 fades in, 1 to 0 fades out). */
class FadeUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }
}

/** Shows the view as a fade in starts; removes it from the layout when a fade out ends. */
class FadeAnimatorListener(private val isExpanded: Boolean, private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (isExpanded) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!isExpanded) view.visibility = View.GONE
    }
}
