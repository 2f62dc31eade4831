/*
 * Binds ContentItem slides to banner pages. onCreateHolder inflates one page layout per holder,
 * and onBindView loads the picture, fills the title and toggles the ad markers. Constructor flags,
 * fixed per adapter, decide for every page whether images are rounded, whether the title shows,
 * how much bottom padding it gets and how it is aligned. By default images get rounded corners,
 * titles get 20dp bottom padding and titles are centered horizontally.
 */
package com.evsazo.game.ui.fragment.news

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import cn.smssdk.R
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.youth.banner.adapter.BannerAdapter
import util.DensityUtils

class NewsBannerAdapter(
    private val context: Context,
    private val slides: List<ContentItem>,
    private val textVisible: Boolean = true,
    private val leftRightMargin: Int = DensityUtils.dp2px(8),
    private val hasRadius: Boolean = true,
    private val titleBottomMargin: Int = DensityUtils.dp2px(20),
    private val textGravity: Int = Gravity.CENTER_HORIZONTAL
) : BannerAdapter<ContentItem, NewsBannerAdapter.BannerViewHolder>(slides) {


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.news_banner, parent, false))
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        item: ContentItem?,
        position: Int,
        size: Int
    ) {
        // Nothing is bound when the banner passes a null holder. A null item still binds, with a
        // null image URL and a null title.
        if (holder?.itemView != null) {
            // With hasRadius, the shadow overlay and the image both get an 8dp radius. Otherwise
            // the overlay is square and the image loads without rounding.
            if (hasRadius) {
                val imageFilterView: ImageFilterView =
                    holder.itemView.findViewById(R.id.iv_shadow)
                imageFilterView.round = DensityUtils.dp2px(8).toFloat()
                // 图片加载
                ImageLoader.getInstance().loadWithRadius(
                    item?.picUrl,
                    holder.itemView.findViewById(R.id.image),
                    DensityUtils.dp2px(8)
                )
            } else {
                val imageFilterView: ImageFilterView =
                    holder.itemView.findViewById(R.id.iv_shadow)
                imageFilterView.round = 0f
                ImageLoader.getInstance().loadPlain(
                    item?.picUrl,
                    holder.itemView.findViewById(R.id.image)
                )
            }


// 标题

            val titleView = holder.itemView.findViewById<TextView>(R.id.title)
            titleView.visibility = if (textVisible) View.VISIBLE else View.GONE
            titleView.text = item?.title
            // The title gets 10dp padding on the left and 50dp on the right. titleBottomMargin is
            // applied as bottom padding, not as a margin.
            titleView.setPadding(DensityUtils.dp2px(10), 0, DensityUtils.dp2px(50), titleBottomMargin)
            titleView.gravity = textGravity

            // The shadow overlay is hidden only for an empty title. A null title leaves the
            // overlay's visibility as the view last had it.
            val title = item?.title
            if (title != null) {
                if (title.isEmpty()) {
                    holder.itemView.findViewById<View>(R.id.iv_shadow).gone()
                } else {
                    holder.itemView.findViewById<View>(R.id.iv_shadow).visible()
                }
            }
            if (item != null) {
                updateAdViews(holder, item, position)
            }
        }


    }

    /**
     * Shows both the close layout and the ad mark for ad items and hides both otherwise. The
     * position argument is not read.
     */
    fun updateAdViews(holder: BannerViewHolder, item: ContentItem, position: Int) {
        val closeLayout = holder.itemView.findViewById<View>(R.id.closeLayout)
        closeLayout.visibility = if (item.isAd) View.VISIBLE else View.GONE
        val adMark = holder.itemView.findViewById<View>(R.id.ad_mark)
        adMark.visibility = if (!item.isAd) View.GONE else View.VISIBLE
    }

    //构造BannerViewHolder
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
