/*
 * A cover-image slot that switches between an add layout and a content layout showing a rounded
 * image. bind stores a slot index in the view's tag, and every callback receives that index.
 * showCover loads the image and reveals the content, close and switch controls. Close switches
 * back to the add layout. Tapping the add layout or the switch text both fire the click callback,
 * so bind must run before any tap.
 */
package com.evsazo.game.ui.post.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util2.DisplayUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.shape.ShapeAppearanceModel
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import app.ui.binding.AddPhotoBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import util.DensityUtils

class PostArticleCoverView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val viewBinding = AddPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Public, so callers may set these directly; bind overwrites both.
     */
    var closeListener: ((Int) -> Unit)? = null
    var clickListener: ((Int) -> Unit)? = null

    init {
        viewBinding.idClose.setOnClickListener {
            onCloseClicked(it)
        }

        viewBinding.tvSwitch.setOnClickListener {
            onSwitchClicked(it)
        }

        viewBinding.addLayout.setOnClickListener {
            onCoverClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        // The loaded image and the image view's Uri tag stay in place. The next showCover replaces
        // them.
        viewBinding.contentLayout.gone()
        viewBinding.addLayout.visible()

        // The cast throws if the tag is not an Int, for example when bind was never called.
        closeListener?.invoke(tag as Int)
    }

    private fun onSwitchClicked(view: View) {
        notifyClick()
    }

    private fun onCoverClicked(view: View) {
        clickListener?.invoke(tag as Int)
    }

    fun showCover(coverImg: Uri) {
        // The image view's own tag holds the Uri, separate from this view's slot-index tag.
        viewBinding.imageAvatar.tag = coverImg

        // Skips Glide's disk cache, so each call decodes the URI afresh. Center-crops first, then
        // rounds the corners by 8dp with no margin.
        Glide.with(viewBinding.imageAvatar)
            .load(coverImg)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.img_placeholder)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        DisplayUtils.dp2px(context, 8f),
                        0
                    )
                )
            )
            .into(viewBinding.imageAvatar)

        // Also clips the view itself to 8dp rounded corners (corner family 0 is rounded), matching
        // the bitmap's rounding.
        viewBinding.imageAvatar.shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCorners(0, DensityUtils.dp(8).toFloat())
            .build()

        viewBinding.contentLayout.visible()
        viewBinding.idClose.visible()
        viewBinding.tvSwitch.visible()
        viewBinding.addLayout.gone()
    }

    /**
     * Public, so outside code can fire the same callback as tapping the switch text.
     */
    fun notifyClick() {
        clickListener?.invoke(tag as Int)
    }

    // The view's tag holds its slot index, which is passed to the listeners.
    fun bind(tag: Int, block: (Int) -> Unit, close: (Int) -> Unit) {
        this.tag = tag
        clickListener = block
        closeListener = close
    }
}
