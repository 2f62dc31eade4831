/*
 * Overlay view that turns touches into player actions and animated like icons. Its own touch
 * listener feeds a GestureDetector. A confirmed single tap either toggles play/pause in portrait
 * or calls the fullscreen callback in landscape. A double tap either calls the interceptor's like
 * gesture in portrait or toggles playback in landscape. Like icons are added to the container
 * passed to attachOverlay. Portrait touches inside the interceptor's zone are reported as
 * unhandled.
 */
package com.evsazo.game.ui.fragment.video

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.children
import com.evsazo.game.R
import util.DensityUtils
import java.util.Random

class VideoDetailsLikeView : RelativeLayout {
    /**
     * Null until attachOverlay; while null, no icon is shown and single taps are never suppressed.
     */
    private var extraLayout: FrameLayout? = null
    lateinit var gestureDetector: GestureDetector

    /**
     * downTime of the previous portrait press, or 0 when none is pending; a confirmed single tap
     * resets it.
     */
    private var lastTapTime: Long = 0L
    private val likeIconSize: Int = DensityUtils.dpToPx(150)
    private var playPauseListener: PlayPauseListener? = null
    private var touchInterceptor: TouchInterceptor? = null
    private val tiltAngles = intArrayOf(-10, 0, 10)

    constructor(context: Context?) : super(context) {
        setupGestures()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupGestures()
    }

    private fun setupGestures() {
        // This callback fires only after the double-tap timeout passes without a second tap.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                lastTapTime = 0L
                // While any like icon is still on screen, a single tap is swallowed as part of the
                // like burst.
                val likeIcon = extraLayout?.children?.find { it.tag == "like" }
                if (likeIcon == null && playPauseListener != null) {
                    if (this@VideoDetailsLikeView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        playPauseListener!!.onFullscreenTap()
                    } else {
                        playPauseListener!!.onPlayPauseTap()
                    }
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (isPortrait()) {
                    touchInterceptor?.onLikeGesture()
                } else if (playPauseListener != null) {
                    playPauseListener!!.onPlayPauseTap()
                }
                return true
            }
        })

        setOnTouchListener { _, event ->
            handleTouch(event)
        }
    }

    private fun handleTouch(event: MotionEvent): Boolean {
        var result = true
        // Only a portrait touch inside an attached interceptor's zone skips the gesture path and
        // returns false.
        if (touchInterceptor == null || !touchInterceptor?.isInInterceptZone(event.y.toInt())!! || !isPortrait()) {
            gestureDetector.onTouchEvent(event)
            // Action 0 is MotionEvent.ACTION_DOWN, so icons spawn once per press, not on moves or
            // lifts.
            if (event.action == 0) {
                if (isPortrait()) {
                    // While a like icon is still animating every tap adds another one,
                    // otherwise a quick second tap starts the burst
                    if (extraLayout?.children?.find { it.tag == "like" } != null) {
                        spawnLikeIcon(event)
                    } else if (event.downTime - lastTapTime <= 300 && lastTapTime != 0L) {
                        spawnLikeIcon(event)
                    }
                    lastTapTime = event.downTime
                }
            }
            return true
        }
        result = false
        return result
    }

    private fun spawnLikeIcon(event: MotionEvent) {
        val imageView = ImageView(context).apply {
            // This tag is how both tap paths detect icons that are still animating.
            tag = "like"
            setImageResource(R.mipmap.like_new)
        }

        extraLayout?.addView(imageView)
        imageView.layoutParams = FrameLayout.LayoutParams(likeIconSize, likeIconSize).apply {
            // With a 450 px icon, a touch at (400, 900) gives leftMargin 175 and topMargin 450, so
            // the icon's bottom centre sits on the finger.
            leftMargin = event.x.toInt() - (likeIconSize / 2)
            topMargin = event.y.toInt() - likeIconSize
        }

        playLikeAnimation(imageView)
    }

    private fun playLikeAnimation(imageView: View) {
        val animationSet = AnimationSet(true).apply {
            val randomAngle = tiltAngles[Random().nextInt(tiltAngles.size)]
            addAnimation(AnimationFactory.createRotateAnimation(0L, 0, randomAngle.toFloat()))
            addAnimation(AnimationFactory.createScaleAnimation(200L, 1.8f, 0.8f, 0L))
            addAnimation(AnimationFactory.createScaleAnimation(100L, 0.8f, 1.0f, 200L))
            addAnimation(AnimationFactory.createAlphaAnimation(0f, 1.0f, 100L, 0L))
            addAnimation(AnimationFactory.createScaleAnimation(300L, 1.0f, 1.8f, 300L))
            addAnimation(AnimationFactory.createAlphaAnimation(1.0f, 0f, 300L, 300L))
            addAnimation(AnimationFactory.createTranslateAnimation(300L, 0f, 0f, 0f, -400f, 300L))
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // The removal is posted to run after the current animation callback returns.
                    Handler(Looper.getMainLooper()).post {
                        extraLayout?.removeView(imageView)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        imageView.startAnimation(animationSet)
    }

    /**
     * Must be called before like icons can appear; a null overlay disables the intercept zone and
     * portrait double-tap likes.
     */
    fun attachOverlay(overlay: TouchInterceptor?, container: FrameLayout) {
        touchInterceptor = overlay
        extraLayout = container
    }

    private fun isPortrait(): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Requires MarginLayoutParams from the parent, or the cast throws; landscape insets top and
     * bottom by 100 dp, portrait restores zero.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DensityUtils.dpToPx(100)
            params.bottomMargin = DensityUtils.dpToPx(100)
        } else {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            params.bottomMargin = 0
        }
    }

    interface PlayPauseListener {
        fun onFullscreenTap()
        fun onPlayPauseTap()
    }

    interface TouchInterceptor {
        fun isInInterceptZone(y: Int): Boolean
        fun onLikeGesture()
    }

    /**
     * Passing null stops single taps and landscape double taps from reaching any listener.
     */
    fun setOnPlayPauseListener(listener: PlayPauseListener?) {
        playPauseListener = listener
    }
}
