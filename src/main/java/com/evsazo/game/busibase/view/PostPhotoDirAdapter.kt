package com.evsazo.game.busibase.view

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.imageselector.entry.Folder
import res.DrawableIds
import com.evsazo.game.R.id
import com.evsazo.game.R.layout
import app.util.ScreenUtils

class PostPhotoDirAdapter : BaseQuickAdapter<Folder, BaseViewHolder>(LayoutIds.item_post_photo_dir) {
    var itemPosition = 0
    override fun convert(holder: BaseViewHolder, item: Folder) {
        // The first image is used as the cover, so each folder must hold at least one image.
        holder.getView<ImageView>(IdRes.iv_cover)
            .corner(DrawableIds.placeholder, item.images[0].path, ScreenUtils.dpToPx(0))
        // itemPosition marks the selected folder. Callers must refresh the affected rows after
        // changing it.
        if (itemPosition == holder.adapterPosition) {
            holder.setVisible(IdRes.iv_selected, true)
        } else {
            holder.setVisible(IdRes.iv_selected, false)
        }

        holder.setText(IdRes.tv_dir_name, item.name + "(${item.images.size})")
    }
}
