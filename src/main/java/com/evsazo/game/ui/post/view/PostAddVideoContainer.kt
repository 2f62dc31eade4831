/*
 * A FrameLayout holding one video slot for a post. It shows an add card while empty and a cover
 * thumbnail with a footer once a video is set. setCover stores the video and swaps the card for
 * the footer. The delete icon clears both images, swaps back and notifies the listener. Every
 * other tap is passed to the VideoActionListener from setListener, so without a listener the taps
 * do nothing.
 */
package com.evsazo.game.ui.post.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util2.ClickThrottle
import com.donkingliang.imageselector.entry.Image
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.visible
import app.ui.binding.ShapeCardBinding
import com.bumptech.glide.Glide

class PostAddVideoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Passing true attaches the inflated layout as this view's child.
     */
    private val mViewBinding = ShapeCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var videoImage: Image? = null
    /**
     * Set only by setCoverUri and cleared when the slot resets.
     */
    private var coverImage: Image? = null
    private var listener: VideoActionListener? = null

    interface VideoActionListener {
        fun onVideoSelected(file: Image)
        fun onCoverRemoved()
        fun onImageClick(position: Int, image: Image, isVideo: Boolean)
        fun onAddImageClick(isVideo: Boolean)
        fun onPermissionRequest()
    }

    fun setListener(listener: VideoActionListener) {
        this.listener = listener
    }

    /**
     * True until setCover runs, and true again after the delete icon resets the slot.
     */
    fun isEmpty() = videoImage == null

    fun getVideo() = videoImage

    /** The picked video: its first frame shows in place of the add card. */
    fun setCover(image: Image) {
        videoImage = image
        // Prefers the image's URI and falls back to its file path when the URI is null.
        Glide.with(this).load(image.uri ?: image.path).into(mViewBinding.cover)
        mViewBinding.card.invisible()
        mViewBinding.footer.visible()
    }

    /** A cover the user chose (cropped) for the video; it is uploaded as the post's first frame. */
    fun setCoverUri(uri: Uri) {
        // The listener's onVideoSelected receives this wrapped cover URI, not the stored video.
        // The card and footer visibility and videoImage are left as they were.
        coverImage = Image(uri).also { listener?.onVideoSelected(it) }
        mViewBinding.cover.setImageURI(uri)
    }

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

    private fun resetToAddState(view: View) {
        coverImage = null
        // Clearing videoImage makes isEmpty true and getVideo null again.
        videoImage = null

        mViewBinding.card.visible()
        mViewBinding.footer.invisible()
        listener?.onCoverRemoved()
    }

    private fun onPlayClicked(view: View) {
        // Ignores the tap when ClickThrottle reports a repeated click, so one tap gives at most
        // one callback.
        if (ClickThrottle.isRepeatedClick()) return
        // The add card asks the listener for permission instead of opening a picker here.
        listener?.onPermissionRequest()
    }

    private fun onReplaceClicked(view: View) {
        if (ClickThrottle.isRepeatedClick()) return
        // true marks the request as one for a video.
        listener?.onAddImageClick(true)
    }

    private fun onPreviewClicked(view: View) {
        // The mutable field is copied to a local so the null check holds. A tap before any video
        // is set sends nothing. Index 0 and isVideo true fit the single video slot.
        val image = videoImage
        image?.let { listener?.onImageClick(0, it, true) }
    }
}
