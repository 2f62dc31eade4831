/*
 * Binds video entries into grid cards showing a cover with rounded top corners, title, like count
 * and icon, author nickname and avatar. Each cover's box is sized from half the screen width and
 * the cover's orientation. Only view type 0 is registered and bound, so items of other types get
 * no content. Tapping a card preloads the video file through the proxy cache, logs an analytics
 * event and opens the details activity with the video id.
 */
package com.evsazo.game.ui.fragment.video

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import util.DensityUtils
import app.util.FormatUtils
import app.util.ScreenUtils
import app.util2.ImageLoader
import app.video.VideoProxyCache
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.netease.yunxin.kit.conversationkit.ui.R as ConversationR
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean

/**
 * 视频列表适配器
 */
class VideoListAdapter : BaseMultiItemQuickAdapter<VideoDetailsBean, BaseViewHolder>() {
    init {
        // Type 0 maps to the video card layout, and convert binds only this type.
        addItemType(0, R.layout.fragment_video_item_layout)
    }

    override fun convert(holder: BaseViewHolder, item: VideoDetailsBean) {
        when (holder.itemViewType) {
            0 -> {
                //视频类型
                //设置圆角
                val imageView = holder.getView<ShapeableImageView>(R.id.iv_pic)
                // The shape is rebuilt on every bind, and only the top corners get a 6dp radius,
                // so the bottom corners stay square.
                imageView.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setTopRightCorner(CornerFamily.ROUNDED, DensityUtils.dp2px(6).toFloat())
                    .setTopLeftCorner(CornerFamily.ROUNDED, DensityUtils.dp2px(6).toFloat())
                    .build()

                //封面
                Glide.with(context).load(item.cover?.thumbnailPath).into(holder.getView<ImageView>(R.id.iv_pic))
                //标题
                holder.setText(ConversationR.id.tv_content, item.title)
                //点赞数
                holder.setText(
                    R.id.tv_num,
                    if (item.likeNum == 0) "赞" else FormatUtils.formatCount(item.likeNum)
                )
                //点赞图标
                holder.setImageResource(R.id.tv_like, if (item.likeFlag == 1) R.drawable.like_ic else R.drawable.like_un_ic)
                //设置作者昵称
                holder.setText(R.id.tv_content_name, item.author?.nickName)

                //判断封面是横屏还是竖屏
                var landscape = (item.cover?.width ?: 0) >= (item.cover?.height ?: 0)

                //调整封面显示比例
                val layoutParams = holder.getView<ImageView>(R.id.iv_pic).layoutParams as RelativeLayout.LayoutParams
                // Half the screen width after 24dp of margins: on a 1080px screen where 24dp is
                // 72px, (1080 - 72) / 2 = 504px.
                var width: Int = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24)) / 2
                layoutParams.width = width

                // 封面是横屏
                if (landscape) {
                    // Landscape or square covers get a 4:3 box, 504 * 3 / 4 = 378px. A missing
                    // size also lands here because 0 >= 0.
                    layoutParams.height = width * 3 / 4
                } else {// 封面竖屏
                    // Portrait covers get a 3:4 box, 504 * 4 / 3 = 672px, with integer division
                    // truncating.
                    layoutParams.height = width * 4 / 3
                }
                //点击事件
                holder.itemView.setOnClickListener {
                    // The listener is replaced on each bind, so a recycled holder opens the item
                    // it currently shows.
                    openVideoDetails(item, holder, this, it)
                }

                //设置头像
                ImageLoader.getInstance().loadAvatar(item.author?.avatar, holder.getView<ImageView>(R.id.iv_avatar))
            }
        }
    }

    /**
     * An item without a file is preloaded with an empty path, and adapterPosition is -1 if the
     * holder is no longer attached.
     */
    companion object {

        /**
         * 打开视频详情
         */
        private fun openVideoDetails(
            item: VideoDetailsBean,
            holder: BaseViewHolder,
            adapter: VideoListAdapter,
            view: View?
        ) {
            // 预加载
            VideoProxyCache.instance.preload(item.file?.filePath ?: "", holder.adapterPosition)
            // 统计事件
            MobclickAgent.onEvent(view?.context, "sy_sppage_spxqlb")
            // Only the id travels in the intent, under the key "videoId".
            adapter.context.startActivity(Intent(adapter.context, VideoDetailsActivity::class.java).apply {
                putExtra("videoId", item.id)
            })
        }
    }
}
