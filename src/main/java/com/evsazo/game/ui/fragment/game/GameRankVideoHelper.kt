package com.evsazo.game.ui.fragment.game

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.evsazo.game.api.beans.game.GameMedia
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Plays a rank card's video inside the card's video frame. One player serves the whole list: it
 * moves to the frame clicked last, and pauses once that frame scrolls out of sight, the banner
 * turns to another media, or the screen pauses; releasePlayer frees it.
 */
class GameRankVideoHelper(private val scrollView: View) {
    private var player: ExoPlayer? = null
    private val playerView = StyledPlayerView(scrollView.context)
    private var media: GameMedia? = null

    init {
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            if (playerView.parent != null && !playerView.getLocalVisibleRect(Rect())) pausePlayback()
        }
    }

    fun onPlayClick(media: GameMedia, parent: View) {
        val frame = parent as? ViewGroup ?: return
        val exo = player ?: ExoPlayer.Builder(scrollView.context).build().also { player = it }
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        frame.addView(playerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        playerView.player = exo
        this.media = media
        exo.setMediaItem(MediaItem.fromUri(media.filePath))
        exo.prepare()
        exo.play()
    }

    fun onMediaDetached(media: GameMedia) {
        if (media != this.media) {
            pausePlayback()
            (playerView.parent as? ViewGroup)?.removeView(playerView)
        }
    }

    fun pausePlayback() {
        player?.pause()
    }

    fun releasePlayer() {
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        player?.release()
        player = null
    }
}
