/*
 * Shows only the first three atomic emojis in a single row of three columns. Taps pass the chosen
 * emoji name to onEmojiItemClick, which callers set directly and which is read at click time.
 * Until it is set, taps are ignored.
 */
package com.evsazo.game.busibase.ui

import com.evsazo.game.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import app.binding.RecyclerOnlyBinding
import app.emoji2.EmojiUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder


class QuickEmojiContainerViewV2 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val binding = RecyclerOnlyBinding.inflate(LayoutInflater.from(context), this, true)

    private val mSingleAdapter by lazy {
        QuickEmojiAdapterV2().apply {
            setOnItemClickListener { adapter, view, position ->
                onEmojiItemClick?.invoke(data[position])
            }
        }
    }

    var onEmojiItemClick:((String)->Unit)? = null

    init {
        binding.listView.layoutManager = GridLayoutManager(context, 3)
        binding.listView.adapter = mSingleAdapter
        // Needs at least three atomic emojis, since subList(0,3) throws IndexOutOfBoundsException
        // on a shorter list.
        mSingleAdapter.addData(EmojiUtils.getAtomicEmojis().subList(0,3))
    }

    inner class QuickEmojiAdapterV2 : BaseQuickAdapter<String, BaseViewHolder>(R.layout.emoji_item) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // A name with no map entry sets no image on the cell.
            EmojiUtils.getEmojiMap()[item]?.let {
                holder.setImageResource(R.id.emoji_image,it)
            }
        }
    }
}
