/*
 * Renders each catalog entry as a two-digit position number followed by the entry text. The row at
 * currentIndex gets the highlight color and every other row gets grey.
 */
package com.evsazo.game.ui.fragment.news

import android.graphics.Color
import cn.smssdk.gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CatalogAdapter(val currentIndex: Int) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.group_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Positions 0 to 8 get a leading zero, so position 4 shows "05  item" and position 9 shows
        // "10  item".
        holder.setText(
            R.id.tv_title,
            (if (holder.bindingAdapterPosition <= 8) "0" else "") + "${holder.bindingAdapterPosition + 1}" + "  " + item
        )
        if (holder.bindingAdapterPosition == currentIndex) {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#607aff"))
        } else {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#858c97"))
        }
    }
}
