/*
 * Glide bitmap target for a video's first-frame image, bound to one row, its bean and the adapter.
 * A loaded bitmap is sized to the screen width at its own aspect ratio and set as the cover. If
 * that load fails, it asks the adapter to pull frame 0 from the video file itself. That second
 * load goes through CoverImageTarget.
 */
package com.evsazo.game.ui.fragment.video

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import app.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class FirstFrameTarget(
    private val holder: BaseViewHolder,
    private val bean: VideoDetailsBean,
    private val adapter: VideoDetailsAdapter
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // 获取 ImageView，可以是显示视频帧的 ImageView
        val imageView = holder.getView<ImageView>(R.id.adapter_video_element_img_cover)
        imageView.layoutParams.width = ScreenUtils.getScreenWidth()
        // Same sizing as the cover fallback: height = bitmap height * screen width / bitmap width.
        imageView.layoutParams.height =
            resource.height * imageView.layoutParams.width / resource.width
        // 将视频帧设置到 ImageView
        imageView.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // The fallback runs only when the bean has a file; a null filePath is passed on as an
        // empty string.
        if (bean.file != null) {
            adapter.loadCoverFrame(holder, bean.file?.filePath.orEmpty())
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        holder.getView<ImageView>(R.id.adapter_video_element_img_cover).setImageDrawable(placeholder)
    }
}
