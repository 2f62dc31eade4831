/*
 * Plays one selected video on a loop in a full-screen preview, with an overlay of controls and a
 * double tap to pause. The picked Image arrives in the "data" extra. onCreate builds an ExoPlayer
 * from its path and shows the controls, and from onResume a main-looper handler ticks once a
 * second so the controls hide after three ticks. Touches on the overlay go to a GestureDetector
 * whose listener toggles either playback or the controls. When "from" is 1, the subtitle button
 * returns the image to the caller before finishing.
 */
package com.evsazo.game.ui.post

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.donkingliang.imageselector.entry.Image
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.evsazo.game.R
import com.evsazo.game.busibase.view.StyledTimeBar
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.visible
import app.ui.binding.VideoPlayerBinding2

class PostVideoPreviewActivity : AppCompatActivity() {

    private lateinit var viewBinding: VideoPlayerBinding2
    /**
     * Counts handler ticks since the controls were last shown. It is reset to 0 after each
     * auto-hide and whenever a single tap shows the controls.
     */
    private var elapsedSeconds = 0
    /**
     * Holds whether the video was playing just before the last double tap, so true means that tap
     * paused it. onResume reads it so it does not restart a video the user paused.
     */
    private var pausedByDoubleTap = false

    private lateinit var gestureDetector: GestureDetector

    private val image: Image? by lazy { intent.getParcelableExtra("data") }

    /**
     * Defaults to 0 when the extra is absent. Only the value 1 changes the button text and sets a
     * result.
     */
    private val from by lazy { intent.getIntExtra("from",0) }

    @SuppressLint("HandlerLeak")
    private val timerHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each tick schedules the next one 1000 ms later, so the loop runs until onPause or
            // onDestroy removes the pending message. On the third tick (about 3 s) the controls
            // hide and the count restarts.
            if (msg.what == 1) {
                elapsedSeconds++
                // 控件显示满 3 秒后自动隐藏
                if(elapsedSeconds == 3){
                    hideControls()
                    elapsedSeconds=0
                }
                // 重复发送消息，设置下一次定时器触发的延迟时间
                sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    private fun showControls() {
        if(!viewBinding.playerView.isControllerFullyVisible){
            viewBinding.playerView.showController()
        }
        val timeBar = viewBinding.playerView.findViewById<View>(R.id.controller_layout)
        // The guard keeps the BarUtils.setStatusBarLightMode call from repeating when the controls are already shown.
        if (timeBar.visibility != View.VISIBLE) {
            timeBar.visible()
            viewBinding.backButton.visible()
            viewBinding.subtitleText.visible()
            viewBinding.titleText.visible()
            BarUtils.setStatusBarLightMode(this,false)
        }
    }

    private fun hideControls() {
        val progressBar = viewBinding.playerView.findViewById<StyledTimeBar>(
            com.google.android.exoplayer2.ui.R.id.exo_progress)
        val timeBar = viewBinding.playerView.findViewById<View>(R.id.controller_layout)
        // Hiding is skipped while the user drags the progress bar. The tick counter still resets,
        // so the next attempt comes three ticks later.
        if (timeBar.visibility == View.VISIBLE && !progressBar.isScrubbing) {
            timeBar.invisible()
            viewBinding.backButton.invisible()
            viewBinding.subtitleText.invisible()
            viewBinding.titleText.invisible()
            BarUtils.setStatusBarLightMode(this,true)
        }
    }

    private fun onBackClicked(view: View){
        finish()
    }

    private fun onNextClicked(view: View){
        if(from ==1){
            // Replies with result code 10 and the image under "data". For any other "from", the
            // activity finishes without setting a result.
            setResult(10,Intent().putExtra("data",image))
        }
        finish()
    }

    private fun onPlayerTouch(v: View, event: MotionEvent): Boolean {
        // 将触摸事件传递给手势检测器
        gestureDetector.onTouchEvent(event)
        // 消耗该事件，防止后续事件处理器处理该事件
        return true
    }

    private fun initListener(){
        viewBinding.backButton.setOnClickListener(this::onBackClicked)
        viewBinding.subtitleText.setOnClickListener(this::onNextClicked)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        window.navigationBarColor= Color.BLACK
        viewBinding = VideoPlayerBinding2.inflate(layoutInflater)
        val view = viewBinding.root
        setContentView(view)

        // 控件监听
        initListener()

        val player = ExoPlayer.Builder(this).build()
        viewBinding.playerView.player = player
        // A timeout of 0 turns off PlayerView's own auto-hide, so hiding is left to timerHandler.
        viewBinding.playerView.controllerShowTimeoutMs=0
        player.repeatMode = Player.REPEAT_MODE_ALL
        // The !! throws if the "data" extra was not supplied.
        player.setMediaItem(MediaItem.fromUri(image!!.path))
        player.playWhenReady = true;
        player.prepare()
        player.play()
        showControls()
        if(from==1){
            viewBinding.subtitleText.text = "下一步"
        }

        // 创建手势检测器对象
        gestureDetector = GestureDetector(PlayerGestureListener(player))
        viewBinding.overlayView.setOnTouchListener(this::onPlayerTouch)
    }

    private inner class PlayerGestureListener( private val player: ExoPlayer) : GestureDetector.SimpleOnGestureListener(){
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // 播放或暂停播放器
            pausedByDoubleTap = player.isPlaying
            if (player.isPlaying) {
                player.pause()
                viewBinding.coverImage.visible()
            } else {
                player.play()
                viewBinding.coverImage.gone()
            }
            // 返回 true 表示事件已处理
            return true
        }

        /**
         * The detector fires this only once the double-tap window has passed without a second tap,
         * so a double tap does not also toggle the controls.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val timeBar = viewBinding.playerView.findViewById<View>(R.id.controller_layout)
            if (timeBar.visibility == View.VISIBLE) {
                hideControls()
            } else {
                showControls()
                // Resetting the counter gives freshly shown controls a full three seconds.
                elapsedSeconds=0
            }
            return true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.playerView.player?.release()
        timerHandler.removeMessages(1)
        // Passing null clears every pending message and callback, not only the tick.
        timerHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        viewBinding.playerView.player?.pause()
        // Stops the tick while paused. onResume restarts it with an immediate message.
        timerHandler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()
        if (!pausedByDoubleTap) {
            viewBinding.playerView.player?.play()
        }
        timerHandler.sendEmptyMessage(1)
    }

}
