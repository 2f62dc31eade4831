/*
 * Shows every emoji name from EmojiUtils in an 8-column grid, and a 50dp bottom gap below the last
 * row keeps it clear of whatever overlaps the bottom. A tapped cell passes its emoji name to the
 * listener stored by attachEditText, and the icon button deletes through an EmojiPanel bound to
 * that EditText. Until attachEditText is called, taps are dropped because the listener is null.
 * Each cell's image comes from EmojiUtils.getEmojiMap(), keyed by the same name.
 */
package com.evsazo.game.busibase.ui

import com.evsazo.game.R

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.RecyclerConstraintBinding
import app.emoji2.EmojiPanel
import app.emoji2.EmojiUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder


import util.DensityUtils

class PostEmojiContainerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val binding = RecyclerConstraintBinding
        .inflate(LayoutInflater.from(context), this, true)
    private val spanCount = 8
    /**
     * Created on first use, which is either attachEditText or the first delete tap.
     */
    private val mEmoJiHelper:EmojiPanel by lazy {
        EmojiPanel(context)
    }
    /**
     * Built during init, when it is first read for recyclerList.adapter. The click maps an adapter
     * position back to its emoji name.
     */
    private val mSingleAdapter by lazy {
        EmojiAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                itemClickListener?.invoke(data[position])
            }
        }
    }

    /**
     * Read at click time, so replacing it later affects only future taps.
     */
    private var itemClickListener:((String)->Unit)? = null

    init {
        binding.run {
            // spanCount must match the divisor used for the row test in the item decoration.
            recyclerList.layoutManager = GridLayoutManager(context, spanCount)
            recyclerList.adapter = mSingleAdapter
            mSingleAdapter.addData(EmojiUtils.getEmojiNames())
            recyclerList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The rows are 8 wide, so position 17 lies in row 2, which is the last row
                    // when there are 20 items.
                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    //判断是否为GridLayoutManager布局的RecyclerView
                    if (parent.layoutManager is GridLayoutManager) {
                        val k = (parent.layoutManager as GridLayoutManager).spanCount
                        val total = (parent.layoutManager as GridLayoutManager).itemCount
                        // Counts rows, a partial last row included. With 20 items and 8 spans
                        // this gives 3, so positions 16–19 get the 50dp bottom.
                        val bottom = (total + k - 1) / k
                        //最后一排设置底部间距
                        if (childAdapterPosition / spanCount == bottom-1) {
                            // Only the outRect bottom of last-row cells is enlarged. The other
                            // cells keep the default offsets.
                            outRect.bottom = DensityUtils.dpToPx(50)
                        }
                    }
                }
            })

            iconImage.setOnClickListener {
                mEmoJiHelper.deleteEmoji()
            }
        }
    }

    /**
     * Binds the EditText that deletions act on and replaces any earlier click listener. A null
     * listener turns selection callbacks off.
     */
    fun attachEditText(editText: EditText, listener:((String)->Unit)?){
        mEmoJiHelper.setEditText(editText)
        this.itemClickListener = listener
    }

    inner class EmojiAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.emoji_item) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Names missing from the map set no image, so the layout's default image, or a
            // recycled one, stays.
            EmojiUtils.getEmojiMap()[item]?.let {
                holder.setImageResource(R.id.emoji_image,it)
            }
        }
    }
}
