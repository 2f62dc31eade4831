/*
 * Wraps one lazily built ExoPlayer in a FrameLayout that inflates the player layout and attaches
 * the player to its StyledPlayerView. It plays on resume, pauses on pause, and stops and releases
 * on destroy, via a LifecycleOwner it observes. Playback starts as soon as media is ready and
 * loops. Buffering is tuned through the custom load control handed to the player builder, and an
 * LRU-evicted disk cache is built only when cache is first read. Orientation changes switch the
 * landscape-only controls and bottom-bar margins, while the back buttons request portrait.
 */
package com.evsazo.game.ui.fragment.video

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.VideoPlayerBinding
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.R
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.evsazo.game.busibase.view.StyledTimeBar
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import util.DensityUtils

class CommunityVideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {
    /**
     * Must be initialized before playerLazy's block runs, which happens during init through
     * setupPlayer.
     */
    private val trackSelector: TrackSelector = DefaultTrackSelector(context)
    companion object {
        const val DEFAULT_RETRY_COUNT = 8
    }
    /**
     * With these values the player aims to keep between 5000 and 7000 ms of media buffered ahead.
     * They must stay above loadControl, because property initializers run top to bottom.
     */
    val MIN_BUFFER_MS = 5000
    val MAX_BUFFER_MS = 7000

    //开始回放缓冲时间
    val PLAYBACK_BUFFER_MS = 700

    // 缓存中缺失数据之后开始缓冲时间
    val REBUFFER_MS = 1000

    /**
     * With time prioritized, loading stops on the buffer durations above rather than on the
     * default byte-size target.
     */
    val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
        .setPrioritizeTimeOverSizeThresholds(true)
        .setBufferDurationsMs(MIN_BUFFER_MS, MAX_BUFFER_MS, PLAYBACK_BUFFER_MS, REBUFFER_MS)
        .build()

    /**
     * This must stay declared above the init block. Init calls setupPlayer, which reads mPlayer
     * and so this field, and initializers and init blocks run in declaration order, so a later
     * declaration would still be null there.
     */
    private val playerLazy: Lazy<ExoPlayer> = lazy {
        ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
    }
    /**
     * Assigned in init. Every non-null assertion below relies on no caller setting it back to
     * null.
     */
    var binding: VideoPlayerBinding? = null
    init {

        // Passing true attaches the inflated layout as this FrameLayout's child.
        binding = VideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        // Must come after the inflate, since setupPlayer dereferences binding.
        setupPlayer()
        // Both this button and exo_rew only request portrait. If the activity handles orientation
        // changes itself, that switch then reaches onConfigurationChanged, which hides the
        // landscape controls.
        binding!!.playerView.findViewById<ImageView>(com.netease.yunxin.kit.conversationkit.ui.R.id.iv_back)
            .setOnClickListener {
                setPortraitOrientation()
            }
        binding!!.playerView.findViewById<ImageView>(R.id.exo_rew)
            .setOnClickListener {
                setPortraitOrientation()
            }
    }

    private val mPlayer: ExoPlayer
        get() = playerLazy.value
    /**
     * 200L * 1024 * 1024 = 209,715,200 bytes is the most the evictor keeps under game_cache_file
     * before dropping least recently used data. SimpleCache allows one instance per directory, so
     * only one player view at a time may read cache.
     */
    private val cacheLazy: Lazy<SimpleCache> = lazy {
        val cacheDirectory = context.cacheDir
        val downloadContentDirectory = cacheDirectory.resolve("game_cache_file")

        SimpleCache(
            downloadContentDirectory,
            LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024),
            StandaloneDatabaseProvider(context)
        )
    }
    val cache: SimpleCache
        get() = cacheLazy.value


    val player: ExoPlayer
        get() = mPlayer


    fun setupPlayer() {
        binding!!.playerView.player = mPlayer
        // A timeout of zero or less keeps the controls visible until the user hides them.
        binding!!.playerView .controllerShowTimeoutMs = -1
        // Playback begins once a media item is set and prepared. REPEAT_MODE_ALL makes a single
        // item loop on itself.
        mPlayer.playWhenReady = true
        mPlayer.repeatMode = Player.REPEAT_MODE_ALL
    }

    fun pausePlayback() {
        // The guard skips pause when already paused. Pausing sets playWhenReady to false.
        if (mPlayer.isPlaying) {
            mPlayer.pause()
        }
    }

    val playVideoView: StyledPlayerView
        get() = binding!!.playerView

    val styleTimerView: StyledTimeBar
        get() = binding!!.playerView.findViewById(R.id.exo_progress)

    fun resumePlayback() {
        // isPlaying is also false while buffering or with no media loaded, so play() still runs
        // then and only sets playWhenReady.
        if (!mPlayer.isPlaying) {
            mPlayer.play()
        }
    }

    /**
     * A released ExoPlayer can't be reused and the lazy never builds another, so this view can't
     * play again after onDestroy.
     */
    fun releasePlayer() {
        mPlayer.apply {
            stop()
            release()
        }
    }

    /**
     * The view's context must be an AppCompatActivity itself; a wrapped context makes this cast
     * throw ClassCastException.
     */
    fun setPortraitOrientation() {
        (context as AppCompatActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    fun stopPlayback() {
        mPlayer.stop()
    }

    /**
     * Called only when the activity declares it handles orientation changes; otherwise the
     * activity is recreated. fill_divider is hidden in both branches.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        Log.d("berlin", "playview onConfigurationChanged called:${newConfig?.orientation}")
        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时返回按钮
            binding!!.playerView.findViewById<View>(com.evsazo.game.R.id.exo_opt).visible()
            binding!!.playerView.findViewById<View>(com.netease.yunxin.kit.conversationkit.ui.R.id.iv_back).visible()
            var mView: View =  binding!!.playerView.findViewById<View>(com.evsazo.game.R.id.fill_divider)
            mView?.gone()

            var base = binding!!.playerView.findViewById<ConstraintLayout>(com.evsazo.game.R.id.exo_bottom_bar)
            // 设置margin
            var marginLayoutParams = base.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = DensityUtils.dp2px(20)
            marginLayoutParams.leftMargin = DensityUtils.dp2px(23)
        } else {
            // 竖屏时返回按钮
            binding!!.playerView.findViewById<View>(com.evsazo.game.R.id.exo_opt).gone()
            binding!!.playerView.findViewById<View>(com.netease.yunxin.kit.conversationkit.ui.R.id.iv_back).gone()
            var  mView: View =  binding!!.playerView.findViewById<View>(com.evsazo.game.R.id.fill_divider)
            mView?.gone()

            var base = binding!!. playerView.findViewById<ConstraintLayout>(com.evsazo.game.R.id.exo_bottom_bar)
            // 设置margin
            var marginLayoutParams = base.layoutParams as ViewGroup.MarginLayoutParams
            // The margins are changed on the existing params object, so portrait must reset both
            // to 0 or the landscape values would remain.
            marginLayoutParams.bottomMargin = 0
            marginLayoutParams.leftMargin = 0
        }
    }

    /**
     * The lifecycle callbacks fire only after the owner registers this view with addObserver; this
     * class never registers itself.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Stop runs before release, ending playback before the player's resources are freed.
        stopPlayback()
        releasePlayer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs on every detach, while the player is released only in onDestroy.
        styleTimerView.addPlayProgressListener(null)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pausePlayback()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumePlayback()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }
    fun setIvPlay(show: Boolean) {

    }

    fun setResizeMode(resizeMode: Boolean) {
        // True sets the width and derives the height from the video's aspect ratio. False shrinks
        // one side so the whole video fits inside the view.
        if (resizeMode) {
            binding!!.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        } else {
            binding!!.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }

}
