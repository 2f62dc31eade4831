/*
 * Glide bitmap target that draws a loaded image into a list row's cover ImageView. On success it
 * stretches the view to the full screen width and sets the height so the image keeps its aspect
 * ratio. On failure it logs the row's adapter position and blanks the view. On clear it shows
 * Glide's placeholder instead.
 */
package com.evsazo.game.ui.fragment.video

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import app.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CoverImageTarget(private val holder: BaseViewHolder) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // 获取 ImageView，可以是显示视频帧的 ImageView
        val imageView = holder.getView<ImageView>(R.id.adapter_video_element_img_cover)
        imageView.layoutParams.width = ScreenUtils.getScreenWidth()
        // Multiplying before dividing keeps integer precision: a 720x1280 bitmap on a 1080-wide
        // screen gives 1280 * 1080 / 720 = 1920.
        imageView.layoutParams.height =
            resource.height * imageView.layoutParams.width / resource.width
        // 将视频帧设置到 ImageView
        imageView.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        Log.d("videodebug", "onLoadFailed position=${holder.adapterPosition}")
        val imageView = holder.getView<ImageView>(R.id.adapter_video_element_img_cover)
        // Recycled rows are reused for other videos, so the old bitmap is dropped rather than left
        // visible.
        imageView.setImageBitmap(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Glide requires that a cleared resource is no longer shown, so the view switches to the
        // placeholder.
        holder.getView<ImageView>(R.id.adapter_video_element_img_cover).setImageDrawable(placeholder)
    }
}
