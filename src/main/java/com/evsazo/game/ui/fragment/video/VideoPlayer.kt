/*
 * Wraps an ExoPlayer in a StyledPlayerView inside a FrameLayout and also works as a lifecycle
 * observer that pauses, resumes and releases that player. Playback starts through playUrl,
 * playMediaSource, playVideo or resumePlayback. A main-looper Handler drives two self-rescheduling
 * loops: a once-per-second progress report to an optional listener, and a countdown that hides the
 * bottom control bar and sets the window to fullscreen. Orientation changes restyle that bar: in
 * landscape it floats and auto-hides, and in portrait it stays visible with the back and option
 * buttons removed. Several methods cast the context to AppCompatActivity, so the view must be
 * inflated with such an activity.
 */
package com.evsazo.game.ui.fragment.video

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.init.BaseFragment
import app.video.CacheHolder
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.busibase.view.StyledTimeBar
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.visible
import app.ui.binding.PlayerBinding
import util.DensityUtils

/**
 * Every use of binding below goes through !!, which relies on the init block having inflated the
 * layout.
 */
class VideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * onProgressChanged is called about once per second while the progress loop runs.
     * onDurationSet is called with the player's duration when playback is stopped or released.
     */
    interface ProgressListener {
        fun onDurationSet(duration: Long)
        fun onProgressChanged(progress: Long, duration: Long)
    }

    var binding: PlayerBinding? = null

    /**
     * Holds the last non-zero volume so that unmuting can restore it. 0 means nothing has been
     * saved yet.
     */
    private var savedVolume: Float = 0f
    private var progressListener: ProgressListener? = null

    /**
     * Counts one-second ticks of the hide countdown. showControls, hideControls and portrait
     * orientation reset it to 0.
     */
    private var tickCount = 0

    fun refreshMediaItem() {
        mPlayer.currentMediaItem
    }

    fun onPlaybackStarted() {}

    private val trackSelector: TrackSelector = DefaultTrackSelector(context)

    /**
     * The builder is lazy, so it first runs from setupPlayerView in init. By then loadControl,
     * which is declared further down, has been initialised. An eager initializer here would read
     * it before it was set.
     */
    private val mPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(loadControl)
            .build()
    }

    /**
     * Buffer targets in ms: keep between 5 s and 7 s buffered, start playback once 0.7 s is ready,
     * and resume after a stall once 1 s is ready.
     */
    private val minBufferMs = 5000
    private val maxBufferMs = 7000
    private val bufferForPlaybackMs = 700
    private val bufferForRebufferMs = 1000

    /**
     * Prioritising time thresholds lets the duration targets above win over the byte-size limit
     * when deciding whether to keep loading.
     */
    private val loadControl = DefaultLoadControl.Builder().setPrioritizeTimeOverSizeThresholds(true)
        .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForRebufferMs)
        .build()


    private val idleTimeoutMs = 3000

    /**
     * The two Handler message ids. Each one identifies its own loop in handleMessage, so
     * removeMessages can cancel one loop without touching the other.
     */
    private val progressMessageId = 1

    private val hideMessageId = 2


    /**
     * Throws ClassCastException if the view's context is not an AppCompatActivity.
     */
    fun setPortraitOrientation() {
        (context as AppCompatActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Shows the controller and the custom bar, back and option views, and leaves fullscreen. It
     * then restarts the auto-hide countdown from zero. Removing pending hide messages first keeps
     * a single countdown chain running instead of two ticking in parallel.
     */
    fun showControls() {

        if (!binding!!.playerView.isControllerFullyVisible) {
            binding!!.playerView.showController()
        }

        binding!!.playerView.findViewById<View>(com.evsazo.game.R.id.exo_bottom_container)
            .visible()

        binding!!.playerView.findViewById<View>(R.id.iv_back).visible()
        binding!!.playerView.findViewById<View>(com.evsazo.game.R.id.exo_opt).visible()

        setFullscreenFlag(false)
        handler.removeMessages(hideMessageId)
        tickCount = 0

        handler.sendEmptyMessage(hideMessageId)


    }

    /**
     * Stops the player, reports its duration to the listener, and ends the progress loop. The loop
     * is only cancelled when a listener is set, because it is only ever started when one is set.
     */
    open fun stopPlayback() {
        mPlayer.stop()
        refreshMediaItem()
        progressListener?.run {
            onDurationSet(mPlayer.duration)
            handler.removeMessages(progressMessageId)
        }
    }


    val playVideoView: StyledPlayerView
        get() {
            return binding!!.playerView.findViewById(com.evsazo.game.R.id.playerView)
        }


    open val player: ExoPlayer
        get() {
            return mPlayer
        }

    val styleTimerView: StyledTimeBar
        get() {
            return binding!!.playerView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_progress)

        }

    fun setProgressListener(listener: ProgressListener) {
        this.progressListener = listener
    }

    /**
     * Does nothing if the player is already playing. Unlike resumePlayback, it does not call
     * onPlaybackStarted.
     */
    fun playVideo() {
        if (!mPlayer.isPlaying) {
            mPlayer.play()

            binding!!.playerViewIcon.gone()

            progressListener?.let {
                // Removing first keeps only one progress chain, otherwise each call would add
                // another report per second.
                handler.removeMessages(progressMessageId)
                handler.sendEmptyMessage(progressMessageId)
            }
        }
    }


    /**
     * Runs on the main looper, so progress callbacks and view changes happen on the UI thread.
     * Both loops keep going only by posting their own next message.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == progressMessageId) {
                // The next tick is queued before the listener is called, so the loop continues
                // even if the listener changes playback state. Only
                // removeMessages(progressMessageId) ends it.
                sendEmptyMessageDelayed(progressMessageId, 1000L)

                progressListener?.onProgressChanged(mPlayer.currentPosition, mPlayer.duration)

            } else if (msg.what == hideMessageId) {
                Log.d("player_dev", "MSG_WAHT_2=$tickCount")
                // showControls sends the first message immediately, so ticks 1 to 4 arrive at
                // about 0, 1, 2 and 3 seconds. The bar therefore hides roughly three seconds after
                // being shown. At tick 4 nothing is rescheduled, so if hideControls returns early
                // because of scrubbing, the bar stays up until it is shown or toggled again.
                tickCount++
                // hide the controls after four one-second ticks
                if (tickCount == 4) {
                    hideControls()
                } else {
                    sendEmptyMessageDelayed(hideMessageId, 1000L)
                }

            }
        }
    }

    init {
        // Inflates the layout and attaches it to this FrameLayout. The player is connected right
        // after, which triggers the lazy build.
        binding = PlayerBinding.inflate(LayoutInflater.from(context), this, true)
        setupPlayerView()
        binding!!.playerView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            setPortraitOrientation()
        }
        // The exo_rew control is wired to request portrait orientation here, not to rewind.
        binding!!.playerView.findViewById<ImageView>(com.google.android.exoplayer2.ui.R.id.exo_rew)
            .setOnClickListener {
                setPortraitOrientation()
            }

    }

    /**
     * Landscape floats the bar on a transparent background with margins and starts the auto-hide
     * countdown through showControls. Portrait pins the bar with a black background, keeps it
     * visible with no countdown, and removes the back and option buttons.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding!!.playerView.findViewById<ConstraintLayout>(com.evsazo.game.R.id.exo_bottom_container)
                .setBackgroundResource(com.huawei.hms.scankit.R.color.transparent)

            val bottomBarParams =
                binding!!.playerView.findViewById<ConstraintLayout>(com.evsazo.game.R.id.exo_bottom_container).layoutParams as ViewGroup.MarginLayoutParams
            // 20 dp from the bottom and 23 dp from the left, converted to pixels for the current
            // screen density.
            bottomBarParams.bottomMargin = DensityUtils.dp2px(20)
            bottomBarParams.leftMargin = DensityUtils.dp2px(23)

            binding!!.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT

            showControls()

        } else //竖屏
        {
            binding!!.playerView.findViewById<ConstraintLayout>(com.evsazo.game.R.id.exo_bottom_container)
                .setBackgroundResource(com.netease.yunxin.kit.chatkit.ui.R.color.black)

            val bottomBarParams =
                binding!!.playerView.findViewById<ConstraintLayout>(com.evsazo.game.R.id.exo_bottom_container).layoutParams as ViewGroup.MarginLayoutParams
            bottomBarParams.bottomMargin = 0
            bottomBarParams.leftMargin = 0


            binding!!.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH

            // Cancelling the countdown and resetting the tick count keeps the portrait bar from
            // being hidden by a landscape countdown that is still pending.
            handler.removeMessages(hideMessageId)
            tickCount = 0

            val bottomContainer =
                binding!!.playerView.findViewById<View>(com.evsazo.game.R.id.exo_bottom_container)

            bottomContainer.visible()

            binding!!.playerView.findViewById<View>(R.id.iv_back).gone()
            binding!!.playerView.findViewById<View>(com.evsazo.game.R.id.exo_opt).gone()

            setFullscreenFlag(false)


        }
        // The margins were changed on the existing layoutParams object without calling
        // setLayoutParams, so requestLayout is what makes the new values take effect.
        binding!!.playerView.findViewById<ConstraintLayout>(com.evsazo.game.R.id.exo_bottom_container)
            .requestLayout()
    }

    /**
     * Stops before releasing so the listener still gets a duration and the progress loop is
     * cancelled.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopPlayback()
        releasePlayer()
    }

    /**
     * removeCallbacksAndMessages(null) clears every pending message, so neither loop fires after
     * detach. The two removeMessages calls before it are covered by this as well.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        styleTimerView.addPlayProgressListener(null)
        handler.removeMessages(progressMessageId)
        handler.removeMessages(hideMessageId)
        handler.removeCallbacksAndMessages(null)

        refreshMediaItem()


    }

    /**
     * In landscape the hide countdown is paused here, and onResume restarts it.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        pausePlayback()

        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handler.removeMessages(hideMessageId)
        }


    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // A BaseFragment owner resumes playback only while isFragmentVisible is true. Any other
        // owner always resumes.
        if (owner is BaseFragment) {
            if (owner.isFragmentVisible) {
                resumePlayback()
            }
        } else
            resumePlayback()

        // Restarts the countdown without resetting tickCount, so a countdown paused at tick 2
        // hides after two more ticks.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handler.sendEmptyMessage(hideMessageId)
        }

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handler.removeMessages(hideMessageId)
        }


    }

    /**
     * Reads the window attributes and writes them back, because changing the flags on the copy
     * alone does not update the window. Passing false clears the FLAG_FULLSCREEN bit.
     */
    fun setFullscreenFlag(isFullscreen: Boolean) {

        val attrs: WindowManager.LayoutParams =
            (context as AppCompatActivity).window.attributes
        if (isFullscreen) {
            attrs.flags = attrs.flags xor WindowManager.LayoutParams.FLAG_FULLSCREEN
        } else {
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        (context as AppCompatActivity).window.attributes = attrs

    }

    /**
     * Uses the bottom container's visibility as the shown/hidden state.
     */
    fun toggleControls() {
        val view = binding!!.playerView.findViewById<View>(com.evsazo.game.R.id.exo_bottom_container)

        if (view.visibility == View.VISIBLE) {
            hideControls()
        } else {
            showControls()
        }
    }


    /**
     * Skips hiding while the user drags the time bar. The bar is made INVISIBLE rather than GONE,
     * so its layout space stays reserved.
     */
    fun hideControls() {
        if (styleTimerView.isScrubbing) {
            return
        }
        val view = binding!!.playerView.findViewById<View>(com.evsazo.game.R.id.exo_bottom_container)
        if (view.visibility == View.VISIBLE) {
            view.invisible()
            binding!!.playerView.findViewById<View>(R.id.iv_back).invisible()
            binding!!.playerView.findViewById<View>(com.evsazo.game.R.id.exo_opt)
                .invisible()
            setFullscreenFlag(true)
            tickCount = 0


            handler.removeMessages(hideMessageId)
        }
    }


    /**
     * A negative show timeout stops StyledPlayerView from auto-hiding its controller, and
     * touch-to-hide is turned off. Control visibility is therefore handled only by this class's
     * countdown. Playback starts as soon as the player is prepared and loops over the whole
     * playlist.
     */
    fun setupPlayerView() {
        binding!!.playerView.player = mPlayer
        binding!!.playerView.controllerShowTimeoutMs = -1
        binding!!.playerView.controllerHideOnTouch = false
        mPlayer.playWhenReady = true
        mPlayer.repeatMode = Player.REPEAT_MODE_ALL
    }


    /**
     * true hides the play icon and false shows it.
     */
    fun setIvPlay(boolean: Boolean) {
        if (boolean) {
            binding!!.playerViewIcon.gone()
        } else {
            binding!!.playerViewIcon.visible()
        }
    }


    fun setResizeMode(value: Int) {
        binding!!.playerView.resizeMode = value
    }

    open fun isPlaying(): Boolean {
        return mPlayer.isPlaying
    }

    /**
     * A released ExoPlayer cannot be used again, and mPlayer is a lazy val that is never rebuilt,
     * so this view cannot play after this call.
     */
    open fun releasePlayer() {
        mPlayer?.run {
            release()
            refreshMediaItem()
            progressListener?.run {
                onDurationSet(mPlayer.duration)
                handler.removeMessages(progressMessageId)
            }
        }
    }


    /**
     * Muting saves the volume only when it is non-zero, so muting twice keeps the saved value. For
     * example, at volume 0.6, mute saves 0.6 and sets 0. A second mute changes nothing, and unmute
     * restores 0.6. If nothing was saved, unmute sets full volume (1).
     */
    fun toggleMute(isMute: Boolean) {
        if (isMute) {
            if (mPlayer.volume != 0f) {
                savedVolume = mPlayer.volume
                mPlayer.volume = 0f
            }
        } else {
            mPlayer.volume = if (savedVolume == 0f) 1f else savedVolume
        }
    }

    open fun pausePlayback() {
        mPlayer.pause()
        refreshMediaItem()
        progressListener?.run {
            handler.removeMessages(progressMessageId)
        }
    }

    /**
     * Same as playVideo, but also calls onPlaybackStarted. Does nothing if the player is already
     * playing.
     */
    open fun resumePlayback() {
        if (!mPlayer.isPlaying) {
            mPlayer.play()
            onPlaybackStarted()

            binding!!.playerViewIcon.gone()
            progressListener?.run {
                handler.removeMessages(progressMessageId)
                handler.sendEmptyMessage(progressMessageId)
            }
        }
    }


    /**
     * Prepares and starts the given source and shows the controller. It does not start the
     * progress loop.
     */
    fun playMediaSource(mediaSource: BaseMediaSource) {
        mPlayer.setMediaSource(mediaSource)
        mPlayer.prepare()
        mPlayer.play()
        binding!!.playerView.showController()
        onPlaybackStarted()
    }

    /**
     * An empty URL is ignored. Progressive URLs are read through CacheHolder.cache, with an HTTP
     * upstream that follows redirects between http and https.
     */
    open fun playUrl(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }

        val mediaItem = MediaItem.Builder().setUri(url).setMediaId(url).build()
        val dataSourceFactory = CacheDataSource.Factory().setCache(CacheHolder.cache)
            .setUpstreamDataSourceFactory(
                DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true),
            )

        val mediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

        // A URL containing ".m3u8" is passed to the player as a plain MediaItem, so the
        // cache-backed source built above is not used for it.
        if (url.contains(".m3u8")) {
            mPlayer.setMediaItem(MediaItem.fromUri(url))
        } else
            mPlayer.setMediaSource(mediaSource)
        mPlayer.prepare()
        mPlayer.play()
        onPlaybackStarted()

        progressListener?.run {
            handler.removeMessages(progressMessageId)
            handler.sendEmptyMessage(progressMessageId)
        }


    }


    companion object


}
