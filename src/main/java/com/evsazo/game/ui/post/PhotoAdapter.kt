/*
 * Shows picked photos in a draggable list. An item named "add" becomes the add tile, and every
 * other item shows its photo with a delete icon.
 */
package com.evsazo.game.ui.post

import android.util.Log
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.imageselector.entry.Image
import com.netease.yunxin.kit.chatkit.ui.R
import com.chad.library.adapter.base.module.DraggableModule

class PhotoAdapter : BaseQuickAdapter<Image, BaseViewHolder>(com.netease.yunxin.kit.chatkit.ui.R.layout.item_add_photo_ext), DraggableModule {

    /**
     * Public positions that refreshSelected redraws; this class never adds to the list itself.
     */
    val selectedPositions = arrayListOf<Int>()

    fun refreshSelected(){
        selectedPositions.forEach {
            notifyItemChanged(it)
        }
    }
    override fun onViewRecycled(holder: BaseViewHolder) {
        Log.d("kestrel","onViewRecycled....")
        super.onViewRecycled(holder)

    }


    /**
     * All three visibilities are set on every bind because holders are reused; otherwise a reused
     * holder would keep the last item's views.
     */
    override fun convert(holder: BaseViewHolder, item: Image) {
        if (item.name == "add") {
            holder.setVisible(R.id.add_photo, true)
            holder.setVisible(R.id.iv_photo, false)
            holder.setVisible(R.id.iv_del, false)
        } else {
            holder.setVisible(R.id.add_photo, false)
            holder.setVisible(R.id.iv_photo, true)
            holder.setVisible(R.id.iv_del, true)
        }
        val preImage = holder.getView<ImageFilterView>(R.id.iv_photo)
        // Glide loads item.uri for every item, including the add tile, where iv_photo is hidden.
        Glide.with(context)
            .load(item.uri)
            .centerCrop()
            .into(preImage)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

    }
}
