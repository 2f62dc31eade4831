/*
 * Binds a carousel row in a RecyclerView: each bind builds a NewsBannerAdapter over bannerItems,
 * styles a rectangle indicator and sets a 4-second loop. A slide click goes through openSlide to
 * ContentItemRouter, which opens the item from the top activity. The view holder keeps a flag so
 * the banner's lifecycle observer is registered with the hosting FragmentActivity once per holder,
 * even though binding repeats as rows recycle.
 */
package app.feed

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import content.action.ContentItemRouter
import com.evsazo.game.R
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.news.NewsBannerAdapter
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import app.util2.DisplayUtils
import util.DensityUtils
import binder.BaseBinder

class BannerBinder(
    var bannerItems: List<ContentItem>
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.TITLE) {

    override fun getLayoutId(): Int = R.layout.item_message_banner

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = BannerViewHolder(view)


    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.run {
            val ivBanner = findViewById<Banner<ContentItem, NewsBannerAdapter>>(R.id.item_banner)
            // A new adapter is created on every bind, so the banner always reflects the current
            // contents of bannerItems.
            val adapter = NewsBannerAdapter(ivBanner.context, bannerItems, false, hasRadius = false)// 轮播图数据
            adapter.setOnBannerListener { data, _ ->
                //轮播图点击事件
                openSlide(data, ivBanner)
            }
            ivBanner.setAdapter(adapter)
            ivBanner.setIndicator(RectangleIndicator(ivBanner.context))
            // Indicator bars are 12dp wide whether selected or not, 4dp tall with 2dp corners, and
            // sit 8dp above the bottom edge; white marks the current slide and half-transparent
            // white marks the others.
            ivBanner.indicator.indicatorConfig.setMargins(IndicatorConfig.Margins(0, 0, 0, DisplayUtils.dpToPx(ivBanner.context, 8f).toInt()))
                .setSelectedWidth(DensityUtils.dpToPx(12)).setNormalWidth(DensityUtils.dpToPx(12)).setHeight(DensityUtils.dpToPx(4))
                .setSelectedColor(Color.WHITE)
                .setNormalColor(Color.parseColor("#80FFFFFF")).setRadius(DensityUtils.dpToPx(2))
            ivBanner.setIndicatorSpace(DensityUtils.dpToPx(4))
            // The value is in milliseconds, so 4000 advances one slide every 4 seconds.
            ivBanner.setLoopTime(4000)
            ivBanner.setIndicatorSelectedColor(Color.WHITE)
            ivBanner.setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))
            ivBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            // The safe cast gives null for any other holder type; `!= true` is then true, so for
            // such holders the observer is added on every bind.
            val bannerHolder = holder as? BannerViewHolder
            if (bannerHolder?.lifecycleObserverAdded != true) {
                // The cast throws if the banner's context is not a FragmentActivity.
                ivBanner.addBannerLifecycleObserver(ivBanner.context as FragmentActivity)
                bannerHolder?.lifecycleObserverAdded = true
            }
        }
    }

    /**
     * The flag lives in the holder, so a recycled holder keeps its registration across rebinds.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lifecycleObserverAdded = false
    }

    companion object {
        private fun openSlide(banner: ContentItem, view: View) {
            // The top activity tracked by ActivityTracker is used as the launch context, not the
            // banner view passed in.
            ContentItemRouter.openContentItem(ActivityTracker.getTopActivity(), banner)

        }
    }
}
