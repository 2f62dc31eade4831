/*
 * A removable row showing a community's circular icon and title. bind sets the icon, the title and
 * a removal callback. Tapping the close button detaches the row from its parent and then runs that
 * callback.
 */
package com.evsazo.game.ui.post.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.busibase.view.circle
import app.ui.binding.TitleRowBinding

class PostArticleCommunityItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val viewBinding = TitleRowBinding.inflate(LayoutInflater.from(context), this, true)
    private var onRemoveListener: (() -> Unit)? = null

    init {
        viewBinding.closeButton.setOnClickListener {
            onRemoveClicked(it)
        }
    }

    private fun onRemoveClicked(view: View) {
        // After removal parent is null, so later taps neither remove again nor call the callback a
        // second time.
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
            onRemoveListener?.invoke()
        }
    }

    fun bind(title: String, icon: String, block: () -> Unit) {
        // Loads the icon into a circle, using the circular placeholder until it arrives.
        viewBinding.iconImage.circle(this, R.drawable.img_placeholder_circle, icon)
        viewBinding.titleText.text = title
        // A second bind replaces the earlier callback.
        onRemoveListener = block
    }
}
