package com.evsazo.game.busibase.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar

/**
 * The player's time bar, which knows whether the user is dragging it, so the controls are not
 * hidden mid-drag.
 */
class StyledTimeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DefaultTimeBar(context, attrs) {
    var isScrubbing = false
        private set
    private var totalDuration = 0L
    private var playProgressListener: ((TimeBar, Long, Long, Boolean) -> Unit)? = null

    /**
     * The listener gets the bar, the dragged position, the duration and whether a drag is going on.
     */
    fun addPlayProgressListener(listener: ((TimeBar, Long, Long, Boolean) -> Unit)?) {
        playProgressListener = listener
    }

    override fun setDuration(duration: Long) {
        super.setDuration(duration)
        totalDuration = duration
    }

    init {
        addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                isScrubbing = true
                playProgressListener?.invoke(timeBar, position, totalDuration, true)
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                playProgressListener?.invoke(timeBar, position, totalDuration, true)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                isScrubbing = false
                playProgressListener?.invoke(timeBar, position, totalDuration, false)
            }
        })
    }
}
