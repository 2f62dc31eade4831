/*
 * Adapter for the picker's folder list. Each row shows the folder's first image as its cover, its
 * name with the image count, and a selected marker on the row at itemPosition.
 */
package com.evsazo.game.busibase.view

import com.evsazo.game.R

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.imageselector.entry.Folder
import app.util.ScreenUtils

class PostPhotoDirAdapter : BaseQuickAdapter<Folder, BaseViewHolder>(R.layout.item_post_photo_dir) {
    /**
     * Changing itemPosition does not redraw rows by itself; the marker moves only when rows are
     * bound again.
     */
    var itemPosition = 0
    override fun convert(holder: BaseViewHolder, item: Folder) {
        holder.getView<ImageView>(R.id.iv_cover)
            .corner(R.mipmap.placeholder, item.images[0].path, ScreenUtils.dpToPx(0))
        if (itemPosition == holder.adapterPosition) {
            holder.setVisible(R.id.iv_selected, true)
        } else {
            holder.setVisible(R.id.iv_selected, false)
        }

        holder.setText(R.id.tv_dir_name, item.name + "(${item.images.size})")
    }
}
