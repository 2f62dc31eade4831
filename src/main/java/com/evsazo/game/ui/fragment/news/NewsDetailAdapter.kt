/*
 * Binds news rows of three view types. Type 0 shows one thumbnail, type 1 shows three thumbnails
 * as a strip, and type 2 shows a hot-games block fed from hotGameBean. Types 0 and 1 then share
 * one text binding: a title prefixed by inline badge images from bindTitle, a comment count, a
 * relative publish time and a tag name. Badge drawables come from getScaledDrawable, which sizes
 * them in dp before they are placed in image spans.
 */
package com.evsazo.game.ui.fragment.news

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.share.VerticalCenterImageSpan
import app.util.FormatUtils
import app.util.ScreenUtils
import app.util2.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import cn.smssdk.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.bean.track.TrackPage
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.custom.HotGamesView
import com.evsazo.game.ui.widgets.AspectRatioImageView
import util.DensityUtils
import utils.ListUtils
import com.google.android.material.shape.ShapeAppearanceModel

class NewsDetailAdapter : BaseMultiItemQuickAdapter<NewsDetailsBean, BaseViewHolder>() {
    /**
     * Set this before type 2 rows bind. While it is null, those rows leave the hot-games view as
     * it was.
     */
    var hotGameBean: HotRecommendGameBean? = null

    /**
     * Layouts are keyed by the item type value: 0 for one image, 1 for three images, 2 for the
     * hot-games row.
     */
    init {
        addItemType(0, R.layout.title_item)
        addItemType(1, R.layout.title_item_3)
        addItemType(2, R.layout.ad_item)
    }

    // 绑定标题文本设置
    fun bindTitle(holder: BaseViewHolder, newsBean: NewsDetailsBean) {


        // Header labels 2, 3 and 4 pick a badge, and any other value gives no leading badge. Sizes
        // are in dp, so label 3 yields a 28 by 16 dp image.
        val tagImg = when (newsBean.getHeaderLabel()) {
            2 -> getScaledDrawable(R.mipmap.hot, scaledWidth = 15, scaledHeight = 15)
            3 -> getScaledDrawable(R.mipmap.newtag, scaledWidth = 28, scaledHeight = 16)
            4 -> getScaledDrawable(R.mipmap.excellent, scaledWidth = 28, scaledHeight = 16)
            else -> null
        }

        val topNameImg = when (newsBean.topName) {
            "原创" -> getScaledDrawable(R.mipmap.original, scaledWidth = 28, scaledHeight = 16)
            "精选" -> getScaledDrawable(R.mipmap.featured, scaledWidth = 28, scaledHeight = 16)
            "评测" -> getScaledDrawable(R.mipmap.evaluate, scaledWidth = 28, scaledHeight = 16)
            else -> null
        }

        // Each badge is a placeholder character covered by an image span and followed by a space.
        // With both badges the text is "# # title" and the spans cover offsets 0 and 2. With only
        // the topName badge, its span covers offset 0.
        try {
            val spannable = SpannableStringBuilder("")

            if (tagImg != null) {
                spannable.append("#")
                spannable.setSpan(
                    VerticalCenterImageSpan(tagImg),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.append(" ")
            }

            if (topNameImg != null) {
                spannable.append("#")
                spannable.setSpan(
                    VerticalCenterImageSpan(topNameImg),
                    spannable.length - 1,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.append(" ")
            }

            spannable.append(newsBean.title.toString())
            holder.setText(R.id.title, spannable)

        } catch (e: Exception) {
            // If building the spans throws, the plain title is shown without badges.
            holder.setText(R.id.title, newsBean.title)
        }

    }


    override fun convert(holder: BaseViewHolder, item: NewsDetailsBean) {


        when (holder.itemViewType) {
            0 -> {
                // Type 0 uses the first file's thumbnail. The elvis fallback passes an empty path
                // when files is null or no thumbnail path is found.
                val singleImage = holder.itemView.findViewById<ImageView>(R.id.singleIconView)
                singleImage.corner(
                    R.mipmap.ic_rectangle,
                    item.files?.let { ListUtils.safeGet(it, 0) }?.thumbnailPath ?: "",
                    0
                )

            }

            1 -> {
                val leftImage = holder.itemView.findViewById<AspectRatioImageView>(R.id.bottomLeftImageView)
                leftImage.corner(
                    R.mipmap.ic_rectangle,
                    item.files?.let { ListUtils.safeGet(it, 0) }?.thumbnailPath ?: "",
                    0
                )
                // Only the left image's left corners and the right image's right corners get an
                // 8dp radius, so the three images read as one strip with rounded ends.
                leftImage.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setTopLeftCorner(0, DensityUtils.dp2px(8).toFloat())
                    .setBottomLeftCorner(0, DensityUtils.dp2px(8).toFloat())
                    .build()


                val centerImage = holder.itemView.findViewById<AspectRatioImageView>(R.id.bottomCenterImageView)
                // The center and right images take the second and third files.
                centerImage.corner(R.mipmap.ic_rectangle, item.files?.let { ListUtils.safeGet(it, 1) }?.thumbnailPath ?: "", 0)


                val rightImage = holder.itemView.findViewById<AspectRatioImageView>(R.id.bottomRightImageView)
                rightImage.corner(R.mipmap.ic_rectangle, item.files?.let { ListUtils.safeGet(it, 2) }?.thumbnailPath ?: "", 0)
                rightImage.shapeAppearanceModel =
                    ShapeAppearanceModel.builder().setTopRightCorner(0, DensityUtils.dp2px(8).toFloat()).setBottomRightCorner(0, DensityUtils.dp2px(8).toFloat())
                        .build()


            }

            2 -> {
                hotGameBean?.let {
                    holder.getView<HotGamesView>(R.id.hotGamesView).setData(
                        it,
                        TrackPage.SY_ZX,
                        BITrackPage.SY_ZX
                    )
                }
                // Returning here skips the shared text binding below, which type 2 rows never go
                // through.
                return
            }

        }
        // runCatching swallows any failure in this block. Fields after the failing step keep
        // whatever the recycled view last held.
        kotlin.runCatching {
            // The plain title is set first, so the row still shows text if building the badges
            // fails.
            holder.getView<TextView>(R.id.title).text = item.title
            try {
                bindTitle(holder, item)
            } catch (e: Exception) {
                // 标题样式设置失败时忽略
            }
            // A zero count hides both the icon and the number. Any other count is shown through
            // FormatUtils.formatCount.
            if (item.replyNum == 0) {
                holder.getView<View>(R.id.comment_count_icon).gone()
                holder.getView<View>(R.id.comment_count).gone()
            } else {
                holder.getView<View>(R.id.comment_count_icon).visible()
                holder.getView<View>(R.id.comment_count).visible()
                holder.getView<TextView>(R.id.comment_count).text =
                    FormatUtils.formatCount(item.replyNum)
            }
            // The publish time is hidden for header label 3, the same label that draws the newtag
            // badge.
            holder.setGone(R.id.pubdate_at, item.getHeaderLabel() == 3)
            holder.setText(R.id.pubdate_at, TimeUtils.formatRelativeTime(item.createTime ?: ""))
            holder.setText(R.id.price_text, item.tagName.toString())
        }


    }

    //  获取缩放drawable
    fun getScaledDrawable(drawableResId: Int, scaledWidth: Int, scaledHeight: Int): Drawable? {
        // 获取 Drawable 对象
        val drawable = context.getDrawable(drawableResId)
        // 设置缩放后的尺寸

        drawable?.setBounds(
            0, 0,
            ScreenUtils.dp2px(scaledWidth),
            ScreenUtils.dp2px(scaledHeight)
        )
        // Bounds are set in dp-converted pixels, such as 28 by 16 dp, because an image span draws
        // a drawable at its bounds. A missing resource yields null.
        return drawable;
    }


}
