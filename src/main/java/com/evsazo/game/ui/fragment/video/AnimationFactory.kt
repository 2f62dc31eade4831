/*
 * Builds preconfigured view animations for the video screen. Each method creates one
 * android.view.animation object and sets its duration in milliseconds, and most also set a start
 * offset and an interpolator. The caller gets back an animation that has not started and attaches
 * it to a view itself. The object holds no state, so calls never affect each other.
 */
package com.evsazo.game.ui.fragment.video

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

object AnimationFactory {

    /**
     * Uses the default interpolator. offsetTime delays the start, so passing 300 and 200 fades
     * over 300 ms starting 200 ms after the animation begins.
     */
    fun createAlphaAnimation(fromAlpha: Float, toAlpha: Float, duration: Long, offsetTime: Long): AlphaAnimation {
        val alphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
        alphaAnimation.duration = duration
        alphaAnimation.startOffset = offsetTime
        return alphaAnimation
    }

    /**
     * Pivots at the view's centre (0.5 of its own width and height). The start angle is taken as
     * an Int, so only whole degrees are possible there, while the end angle may be fractional.
     */
    fun createRotateAnimation(time: Long, fromDegrees: Int, toDegrees: Float): RotateAnimation {
        val rotateAnimation = RotateAnimation(
            fromDegrees.toFloat(), toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = time
        return rotateAnimation
    }

    /**
     * The same from/to factor is used for both axes, scaling about the view's centre. With from=0
     * and to=1 the view grows from a point to full size and bounces at the end.
     */
    fun createScaleAnimation(
        time: Long,
        from: Float,
        to: Float,
        offsetTime: Long
    ): ScaleAnimation {
        val scaleAnimation = ScaleAnimation(
            from,
            to,
            from,
            to,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.startOffset = offsetTime
        scaleAnimation.interpolator = BounceInterpolator()
        scaleAnimation.duration = time
        return scaleAnimation
    }

    /**
     * The four-argument TranslateAnimation constructor treats the values as absolute pixel offsets
     * from the view's laid-out position, not fractions of its size. Movement slows down towards
     * the end.
     */
    fun createTranslateAnimation(
        time: Long,
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        offsetTime: Long
    ): TranslateAnimation {
        val translateAnimation = TranslateAnimation(fromX, toX, fromY, toY)
        translateAnimation.duration = time
        translateAnimation.interpolator = DecelerateInterpolator()
        translateAnimation.startOffset = offsetTime
        return translateAnimation
    }
}
