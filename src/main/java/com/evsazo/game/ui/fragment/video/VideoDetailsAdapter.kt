/*
 * Binds the video pager rows, all of which use view type 0 and one layout. For each row, convert
 * hands the bean to the controller view and loads its firstFrame image through FirstFrameTarget.
 * If that load fails, the target calls loadCoverFrame to decode frame 0 of the video into the same
 * cover view. Binding also preloads the next row's video file through VideoProxyCache.
 */
package com.evsazo.game.ui.fragment.video

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import android.util.Log
import android.view.View
import app.video.VideoProxyCache
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import com.bumptech.glide.request.RequestOptions

class VideoDetailsAdapter :
    BaseMultiItemQuickAdapter<VideoDetailsBean, BaseViewHolder>() {


    init {
        addItemType(0, R.layout.item_video_details_item)
    }

    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        Log.d("videodebug", "item adapterPosition=${holder.absoluteAdapterPosition}")
        when (holder.itemViewType) {
            0 -> {
                val controller =
                    holder.getView<VideoDetailsControllerView>(R.id.adapter_video_element_gsy_controller)
                controller.bindData(item)

                Glide.with(context)
                    .asBitmap()
                    .load(item.firstFrame)
                    .into(
                        FirstFrameTarget(holder, item, this)
                    )

                // Preload the next video so it is ready when the user scrolls to it
                if (holder.adapterPosition + 1 < data.size) {
                    VideoProxyCache.instance.preload(data[holder.adapterPosition + 1].file?.filePath.orEmpty(),holder.adapterPosition + 1)
                }
            }
        }
    }

    fun findViewAtPosition(position: Int): View? {
        // This is null when the row at that position is not laid out.
        return recyclerView.layoutManager?.findViewByPosition(position)
    }

    // Falls back to the video's own first frame when no cover image could be loaded
    fun loadCoverFrame(holder: BaseViewHolder, videoUrl: String) {
        Glide.with(context)
            .asBitmap()
            .load(videoUrl)
            .apply(RequestOptions.frameOf(0L))
            .into(
                CoverImageTarget(holder)
            )
    }


}
