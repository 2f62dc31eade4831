package com.evsazo.game.ui.post.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util2.ClickThrottle
import com.donkingliang.imageselector.entry.Image
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.visible
import app.ui.binding.ShapeCardBinding

class PostAddVideoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * The card is inflated straight into this container, so it is this view's only child.
     */
    private val mViewBinding = ShapeCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var videoImage: Image? = null
    private var coverImage: Image? = null

    init {
        mViewBinding.deleteIcon.setOnClickListener {
            resetToAddState(it)
        }

        mViewBinding.card.setOnClickListener {
            onPlayClicked(it)
        }

        mViewBinding.container.setOnClickListener {
            onReplaceClicked(it)
        }

        mViewBinding.cover.setOnClickListener {
            onPreviewClicked(it)
        }
    }

    /**
     * Clears both the video and the cover so nothing stale is left, then shows the add layout
     * again in place of the video layout.
     */
    private fun resetToAddState(view: View) {
        coverImage = null
        videoImage = null

        mViewBinding.card.visible()
        mViewBinding.footer.invisible()
    }

    private fun onPlayClicked(view: View) {
        // Repeated taps caught by the fast-click check are dropped.
        if (ClickThrottle.isRepeatedClick()) return

    }

    private fun onReplaceClicked(view: View) {
        if (ClickThrottle.isRepeatedClick()) return
    }

    private fun onPreviewClicked(view: View) {
        val image = videoImage
    }
}
