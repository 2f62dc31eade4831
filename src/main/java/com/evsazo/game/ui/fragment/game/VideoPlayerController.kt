/*
 * Wraps one ExoPlayer and one inflated player layout that is moved between host frames, so a
 * single video view can play media inside whichever view is passed to playMedia. The player is
 * built lazily by initPlayer, which also wires the gesture, button and playback listeners that
 * keep the thumbnail and play/pause icon in step with the playing state. The bottom controls are
 * shown by taps and hidden by a delayed task posted on the main handler. Audio focus is requested
 * before playback starts and abandoned on detach or release, and fullscreen switching is handed to
 * the webview listener.
 */
package com.evsazo.game.ui.fragment.game

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.binding.VideoPlayerBinding3
import util.MainHandler
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.R as ExoR
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameMedia
import com.evsazo.game.busibase.view.StyledTimeBar
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.listener.view.OnWebviewWindowListener

class VideoPlayerController(
    private val context: Context,
    private val webviewListener: OnWebviewWindowListener
) {

    /**
     * Inflated once in init and reused for every playMedia call; its root is removed from any
     * previous parent before being added to a new frame.
     */
    private var binding: VideoPlayerBinding3?
    private var audioManager: AudioManager?
    private var player: ExoPlayer? = null
    /**
     * Volume held before muting and restored on unmute; 0 means nothing was saved, so unmuting
     * falls back to full volume 1.
     */
    private var savedVolume = 0f
    /**
     * Last frame the layout was attached to in playMedia, used as the parent to return to when
     * leaving landscape fullscreen.
     */
    private var container: View? = null
    private var gestureDetector: GestureDetector? = null

    /**
     * Ignores focus changes; one instance is kept so the same listener is passed to both
     * requestAudioFocus and abandonAudioFocus.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { }

    init {
        binding = VideoPlayerBinding3.inflate(LayoutInflater.from(context))
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    // hide control
    private val hideTask = Runnable { hideControls() }

    fun getBinding() = binding

    /**
     * Must run before any method that dereferences player with !!. A controller timeout of 0 turns
     * off the view's own auto-hide, leaving hiding to scheduleHideControls. Playback loops and
     * does not start until play is called.
     */
    fun initPlayer() {
        player = ExoPlayer.Builder(context).build()
        binding?.playerView?.player = player
        binding?.playerView?.controllerShowTimeoutMs = 0
        player!!.repeatMode = Player.REPEAT_MODE_ALL
        player!!.playWhenReady = false

        player!!.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
            }

            override fun onPlaybackStateChanged(state: Int) {
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                Log.d("berlin", "onVideoSizeChanged")
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Log.d("berlin", "onPlayerError")
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {
                super.onPlayerErrorChanged(error)
                Log.d("berlin", "onPlayerErrorChanged")
            }

            // Not playing covers paused, buffering and ended, so the thumbnail covers the video in
            // every one of those states.
            override fun onIsPlayingChanged(isPlaying: Boolean) {

                if (!isPlaying) {
                    binding?.thumbImage?.visible()


                    binding?.playerView?.findViewById<ImageView>(R.id.exo_play_pause)
                        ?.setImageResource(R.drawable.video_play)
                } else {
                    binding?.thumbImage?.gone()


                    binding?.playerView?.findViewById<ImageView>(R.id.exo_play_pause)
                        ?.setImageResource(R.drawable.video_pause)
                }
            }
        })

        // A double tap pauses or plays directly, without requesting audio focus the way
        // togglePlayback does.
        gestureDetector =
            GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    if (player!!.isPlaying) {
                        player!!.pause()
                        binding?.thumbImage?.visible()

                    } else {
                        player?.play()
                        binding?.thumbImage?.gone()
                    }
                    return true
                }

                // Toggles the bottom container based on its current visibility rather than on the
                // controller's own state.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    val controls = binding!!.playerView.findViewById<View>(R.id.exo_bottom_container)
                    if (controls.visibility == View.VISIBLE) {
                        hideControls()
                    } else {
                        showControls()
                    }
                    return true
                }
            })

        // Returning true consumes every touch on the overlay, so taps do not reach views beneath
        // it.
        binding?.overlay?.setOnTouchListener(fun(_: View, event: MotionEvent): Boolean {
            gestureDetector!!.onTouchEvent(event)
            return true
        })

        binding?.playerView?.findViewById<ImageView>(R.id.exo_play_pause)
            ?.setOnClickListener(fun(_: View) {
                togglePlayback()
            })


        // volume
        binding?.playerView?.findViewById<ImageView>(R.id.exo_volume)
            ?.setOnClickListener(fun(_: View) {
                // Volume 0 means currently muted, so this unmutes; any other value mutes. For
                // example, volume 0.6 calls setMuted(true), which saves 0.6.
                setMuted(!(player!!.volume == 0f))
            })

        // fullscreen
        binding?.playerView?.findViewById<ImageView>(ExoR.id.exo_rew)
            ?.setOnClickListener(fun(_: View) {
                // The rewind button is reused as the fullscreen toggle. When leaving landscape,
                // the last attached frame is preferred, with the container's parent as the
                // fallback.
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    webviewListener.setWebVideoFullWindow(
                        false,
                        binding!!.root,
                        container ?: binding!!.container.parent as View
                    )
                } else {
                    webviewListener.setWebVideoFullWindow(
                        true,
                        binding!!.root,
                        binding!!.container.parent as View
                    )
                }
            })

        binding?.thumbImage?.setOnClickListener(fun(_: View) {
            togglePlayback()

        })
    }

    /**
     * The first call builds the player and starts it muted. The layout root is detached from any
     * prior parent, then added to this view's frame. Playback, the pause icon and the hide timer
     * start only when audio focus is granted; otherwise the media stays prepared with the
     * thumbnail shown.
     */
    fun playMedia(media: GameMedia, view: View) {
        if (player == null) {
            initPlayer()
            setMuted(true)
        }

        val videoFrame = view.findViewById<FrameLayout>(R.id.fl_video_player)
        container = videoFrame
        if (binding?.root != null && binding?.root?.parent != null) {
            (binding?.root?.parent as ViewGroup).removeView(binding?.root)
        }
        videoFrame.addView(binding?.root)
        player!!.setMediaItem(MediaItem.fromUri(media.filePath))
        player?.prepare()
        if (requestAudioFocus()) {
            player?.play()

            binding?.thumbImage?.gone()
            binding?.playerView?.findViewById<ImageView>(R.id.exo_play_pause)
                ?.setImageResource(R.drawable.video_pause)
            scheduleHideControls()
        }
    }

    /**
     * Acts only while the layout is attached. It stops the player but keeps it, so a later
     * playMedia reuses it without calling initPlayer again.
     */
    fun detachPlayer() {

        if (binding?.root?.parent != null) {
            binding?.playerView?.player?.stop()
            audioManager?.abandonAudioFocus(audioFocusListener)
            (binding?.root?.parent as ViewGroup).removeView(binding?.root)
        }
    }

    /**
     * The volume is saved only when it is nonzero, so muting twice does not overwrite the saved
     * value with 0. The icon follows the flag even when there is no player.
     */
    fun setMuted(mute: Boolean) {

        if (mute) {
            if (player?.volume != 0f) {
                savedVolume = player!!.volume
                player?.volume = 0f
            }
        } else {
            player?.volume = if (savedVolume == 0f) 1f else savedVolume
        }

        binding?.playerView?.findViewById<ImageView>(R.id.exo_volume)
            ?.setImageResource(if (mute) R.mipmap.video_volume_off else R.mipmap.video_volume)
    }

    /**
     * True only when focus is granted; a null audio manager yields false.
     */
    fun requestAudioFocus(): Boolean {
        return audioManager?.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Makes sure the controller is shown, then reveals the bottom container and starts the hide
     * timer. If the container is already visible it returns early, so the timer is not restarted.
     */
    fun showControls() {

        if (!binding!!.playerView.isControllerFullyVisible) {
            binding!!.playerView.showController()
        }

        val controls = binding!!.playerView.findViewById<View>(R.id.exo_bottom_container)
        if (controls.visibility == View.VISIBLE) {
            return
        }
        binding!!.playerView.findViewById<View>(R.id.exo_bottom_container).visible()
        scheduleHideControls()
    }

    /**
     * Does nothing when the controls are already hidden or the time bar is being dragged, so a
     * scrub is not cut off. The controls are made invisible rather than gone, which keeps their
     * layout space.
     */
    fun hideControls() {
        val timeBar =
            binding!!.playerView.findViewById<StyledTimeBar>(ExoR.id.exo_progress)
        val controls = binding!!.playerView.findViewById<View>(R.id.exo_bottom_container)
        if (controls.visibility != View.VISIBLE || timeBar.isScrubbing) {
            return
        }
        binding!!.playerView.findViewById<View>(R.id.exo_bottom_container).invisible()
    }

    /**
     * Removing the task before posting means only the latest request fires, 3000 ms after the last
     * call.
     */
    fun scheduleHideControls() {

        hideTask.let {
            MainHandler.get().removeCallbacks(hideTask)
            MainHandler.get().postDelayed(hideTask, 3000)
        }
    }

    /**
     * Stops and releases the player attached to the view, abandons focus and cancels any pending
     * hide. The layout stays attached to its parent.
     */
    fun releasePlayer() {
        binding?.playerView?.player?.stop()
        binding?.playerView?.player?.release()
        audioManager?.abandonAudioFocus(audioFocusListener)
        hideTask.let { MainHandler.get().removeCallbacks(hideTask) }
    }

    /**
     * The thumbnail and icon update through the onIsPlayingChanged listener, not here.
     */
    fun pausePlayback() {
        binding?.playerView?.player?.pause()
    }

    /**
     * Playback resumes only if audio focus is granted; otherwise the player stays paused.
     */
    fun resumePlayback() {
        if (requestAudioFocus()) {
            binding?.playerView?.player?.play()
        }
    }

    /**
     * With no player, this only builds one and does not start playback. Otherwise it pauses, or
     * plays once focus is granted, updating the thumbnail and icon directly.
     */
    fun togglePlayback() {
        if (player == null) {
            initPlayer()
        } else if (player!!.isPlaying) {
            player?.pause()

            binding?.thumbImage?.visible()
            binding?.playerView?.findViewById<ImageView>(R.id.exo_play_pause)
                ?.setImageResource(R.drawable.video_play)
        } else {
            if (requestAudioFocus()) {
                player?.play()

                binding?.thumbImage?.gone()
                binding?.playerView?.findViewById<ImageView>(R.id.exo_play_pause)
                    ?.setImageResource(R.drawable.video_pause)
            }
        }
    }
}
