/*
 * Frame layout that inflates a recycler list into itself, pads the list 10dp on every side and
 * attaches a lazily built quick adapter of String items, each using the emoji_item layout.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.RecyclerListBinding
import app.emoji2.EmojiUtils
import util.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R

class EmojiViewContainer constructor(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding: RecyclerListBinding = RecyclerListBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Created on first access, which is the adapter assignment in init; this class gives the
     * adapter no items, so the list starts empty.
     */
    private val emojiAdapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.emoji_item) {
            override fun convert(holder: BaseViewHolder, item: String) {
                EmojiUtils.getEmojiMap()
            }
        }
    }

    init {
        binding.recyclerView.apply {
            DensityUtils.setPadding(this, DensityUtils.dp2px(10), DensityUtils.dp2px(10),
                DensityUtils.dp2px(10), DensityUtils.dp2px(10))
        }
        binding.recyclerView.adapter = emojiAdapter
    }

}
