/*
 * Builds property animators for a view's alpha, rotation, scale and translation, and can combine
 * them into sets that run together or one after another. Each builder passes its options to one
 * shared private helper, which applies only the options the caller gave. One animator per view can
 * be stored in the view's anim_tag slot through loadAnim or loadTo, so that cancelAnim or endAnim
 * can later stop it and clear the slot.
 */
package com.evsazo.game.busibase.view.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.evsazo.game.R

/**
 * Each value is a keyframe, and with a single value the animation starts from the view's current
 * alpha; for example, alpha(0f, 1f, duration = 300) fades in over 300 ms.
 */
fun View.alpha(
    vararg values: Float,
    duration: Long? = null,
    listener: Animator.AnimatorListener? = null,
    repeatMode: Int? = null,
    repeatCount: Int? = null,
): Animator =
    ObjectAnimator.ofFloat(
        this,
        View.ALPHA,
        *values
    ).apply { setConfig(duration, listener, repeatMode, repeatCount) }

fun View.rotation(
    vararg values: Float,
    duration: Long? = null,
    listener: Animator.AnimatorListener? = null,
    repeatMode: Int? = null,
    repeatCount: Int? = null,
): Animator =
    ObjectAnimator.ofFloat(
        this,
        View.ROTATION,
        *values
    ).apply { setConfig(duration, listener, repeatMode, repeatCount) }

fun View.scaleX(
    vararg values: Float,
    duration: Long? = null,
    listener: Animator.AnimatorListener? = null,
    repeatMode: Int? = null,
    repeatCount: Int? = null,
): Animator =
    ObjectAnimator.ofFloat(
        this,
        View.SCALE_X,
        *values
    ).apply { setConfig(duration, listener, repeatMode, repeatCount) }

fun View.scaleY(
    vararg values: Float,
    duration: Long? = null,
    listener: Animator.AnimatorListener? = null,
    repeatMode: Int? = null,
    repeatCount: Int? = null,
): Animator =
    ObjectAnimator.ofFloat(
        this,
        View.SCALE_Y,
        *values
    ).apply { setConfig(duration, listener, repeatMode, repeatCount) }

/**
 * Unlike the vararg builders, translation always takes exactly one start value and one end value,
 * in pixels.
 */
fun View.translationX(
    from: Float,
    to: Float,
    duration: Long? = null,
    listener: Animator.AnimatorListener? = null,
    repeatMode: Int? = null,
    repeatCount: Int? = null,
): Animator =
    ObjectAnimator.ofFloat(
        this,
        View.TRANSLATION_X,
        from,
        to
    ).apply { setConfig(duration, listener, repeatMode, repeatCount) }

fun View.translationY(
    from: Float,
    to: Float,
    duration: Long? = null,
    listener: Animator.AnimatorListener? = null,
    repeatMode: Int? = null,
    repeatCount: Int? = null,
): Animator =
    ObjectAnimator.ofFloat(
        this,
        View.TRANSLATION_Y,
        from,
        to
    ).apply { setConfig(duration, listener, repeatMode, repeatCount) }

inline fun playTogether(
    vararg anim: Animator,
    duration: Long? = null,
    listener: Animator.AnimatorListener? = null
): AnimatorSet = AnimatorSet().apply {
    playTogether(*anim)
    // A duration set on the AnimatorSet is applied to every child and overrides the durations the
    // children were built with.
    duration?.also { this.duration = it }
    listener?.also { this.addListener(listener) }
}

inline fun playSequentially(
    vararg anim: Animator,
    duration: Long? = null,
    listener: Animator.AnimatorListener? = null
): AnimatorSet = AnimatorSet().apply {
    playSequentially(*anim)
    duration?.also { this.duration = it }
    listener?.also { this.addListener(listener) }
}

private fun ObjectAnimator.setConfig(
    duration: Long? = null,
    listener: Animator.AnimatorListener? = null,
    repeatMode: Int? = null,
    repeatCount: Int? = null,
) {
    // Null arguments leave the animator's own defaults untouched.
    duration?.also { this.duration = it }
    listener?.also { this.addListener(it) }
    repeatMode?.also { this.repeatMode = it }
    repeatCount?.also { this.repeatCount = it }
    // With auto-cancel on, starting another ObjectAnimator on the same target and properties
    // cancels this one, so repeated triggers don't leave animations fighting over the view.
    setAutoCancel(true)
}

// The animator is kept as a view tag so it can later be cancelled or ended.
inline fun View.loadAnim(anim: Animator) {
    // This replaces any animator stored earlier without cancelling it.
    setTag(R.id.anim_tag, anim)
}

inline fun View.cancelAnim() {
    val tag = getTag(R.id.anim_tag)
    if (tag is Animator) {
        // Cancel leaves the view wherever the animation had reached. Clearing the tag makes a
        // second call do nothing and stops the view from holding the animator.
        tag.cancel()
        setTag(R.id.anim_tag, null)
    }
}

inline fun View.endAnim() {
    val tag = getTag(R.id.anim_tag)
    if (tag is Animator) {
        // Unlike cancelAnim, end jumps the animated properties to their final values.
        tag.end()
        setTag(R.id.anim_tag, null)
    }
}

/**
 * It returns the same animator so that storing it can be chained with start().
 */
inline fun Animator.loadTo(view: View): Animator {
    view.setTag(R.id.anim_tag, this)
    return this
}

inline fun flip(frontView: View, backView: View) {
}
