/*
 * Lists recent images for picking and keeps the selection in pick order. Each picked image is
 * numbered by its place in that order. selectImage toggles an image and redraws the rows whose
 * state or number changes. convert reads selectedImages, not the item's selected flag, to draw the
 * shade, the check icon and the number.
 */
package com.evsazo.game.ui.post

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.imageselector.entry.Image
import com.google.android.material.imageview.ShapeableImageView
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.busibase.view.corner
import util.dp

class SelectedImageAdapter : BaseQuickAdapter<Image, BaseViewHolder>(com.netease.yunxin.kit.chatkit.ui.R.layout.item_add_post_recent) {
    var selectedImages = arrayListOf<Image>()
    fun selectImage(
        item: Image,
        position: Int
    ) {
        // Membership uses Image equality. On add, the adapter position is saved on the item so
        // later renumbering can redraw that row.
        if (!selectedImages.contains(item)) {
            item.selected = true
            item.position = position
            selectedImages.add(item)
            notifyItemChanged(position)
        } else {
            item.selected = false
            selectedImages.remove(item)
            notifyItemChanged(position)
            // Removing one image shifts the later numbers, so every remaining selected row is
            // redrawn: picks A, B, C show 1, 2, 3, and removing A makes B show 1 and C show 2.
            selectedImages.forEach {
                notifyItemChanged(it.position)
            }
        }
    }

    /**
     * Returns the live list, so callers see and can change the adapter's selection.
     */
    fun getSelectedImage(): ArrayList<Image> {
        return selectedImages
    }

    fun getSelectedImageSize(): Int {
        return selectedImages.size
    }

    override fun convert(holder: BaseViewHolder, item: Image) {
        if (item.name.equals("add")) {
            holder.setVisible(com.netease.yunxin.kit.conversationkit.ui.R.id.add_layout, true)
            holder.setVisible(R.id.iv_photo, false)
            holder.setVisible(R.id.sel_layout, false)
        } else {
            holder.setVisible(com.netease.yunxin.kit.conversationkit.ui.R.id.add_layout, false)
            holder.setVisible(R.id.iv_photo, true)
            holder.setVisible(R.id.sel_layout, true)
        }
        val preImage = holder.getView<ShapeableImageView>(R.id.iv_photo)

        preImage.corner(R.drawable.bg_add_post_photo_placeholder_big, item.path, 0.dp)

        if (selectedImages.contains(item)) {
            holder.setVisible(R.id.shader, true)

            holder.setImageResource(R.id.iv_sel,R.drawable.drawable_image_circle_select)
        } else {
            holder.setVisible(R.id.shader, false)

            holder.setImageResource(R.id.iv_sel,R.drawable.drawable_image_circle_unselect)
        }
        // indexOf is -1 for an unselected image, so the badge is hidden and its text "0" never
        // shows.
        holder.setVisible(R.id.tv_sort,selectedImages.indexOf(item)>=0)
        holder.setText(R.id.tv_sort,(selectedImages.indexOf(item) + 1).toString())
    }
}
