/*
 * Shows the EmojiUtils atomic emoji list in an 8-column grid with no extra spacing or delete
 * button. A tapped cell passes its emoji name to the listener given to attachEditText, which also
 * binds the EditText to a lazily created EmojiPanel. Before attachEditText runs, taps do nothing
 * because the listener is still null.
 */
package com.evsazo.game.busibase.ui

import com.evsazo.game.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import app.binding.RecyclerViewBinding
import app.emoji2.EmojiPanel
import app.emoji2.EmojiUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder


class QuickEmojiContainerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val binding = RecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val mEmoJiHelper:EmojiPanel by lazy {
        EmojiPanel(context)
    }
    private val mSingleAdapter by lazy {
        QuickEmojiAdapter().apply {
            // The position indexes the adapter's data, which holds exactly the names added in
            // init.
            setOnItemClickListener { adapter, view, position ->
                itemClickListener?.invoke(data[position])
            }
        }
    }

    private var itemClickListener:((String)->Unit)? = null

    init {
        binding.listView.layoutManager = GridLayoutManager(context, 8)
        binding.listView.adapter = mSingleAdapter
        // Filled once at construction, so later changes to the source list do not show up.
        mSingleAdapter.addData(EmojiUtils.getAtomicEmojis())

    }

    fun attachEditText(editText: EditText, listener:((String)->Unit)?){
        mEmoJiHelper.setEditText(editText)
        this.itemClickListener = listener
    }

    inner class QuickEmojiAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.emoji_item) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // A name with no map entry leaves the image view unchanged.
            EmojiUtils.getEmojiMap()[item]?.let {
                holder.setImageResource(R.id.emoji_image,it)
            }
        }
    }
}
