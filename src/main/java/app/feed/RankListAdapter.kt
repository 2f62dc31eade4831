/*
 * Builds ranked game rows: an optional rank number, the name, a star rating from the review score,
 * genre tags, a rounded vertical cover, a single escaped review snippet, a price, and a media
 * banner. Tapping the row asks the listener to open game details and then reports a tracking
 * click. The banner gets a new GameBannerAdapter on each bind. Its indicator is sized by slide
 * count, and page changes are forwarded to the listener so it can track the visible media.
 */
package app.feed

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.util.JsonParser
import app.util2.DisplayUtils
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.game.GameMedia
import com.evsazo.game.api.beans.game.GameTypeConfigInfo.RankInfo
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.setTextIncludeEmoji
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.listener.view.GongRankTypeListener
import com.evsazo.game.ui.fragment.game.GamePublishDetailActivity
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import util.DensityUtils
import kotlin.math.floor

class RankListAdapter(var showNumber: Boolean,var listener: GongRankTypeListener) : BaseQuickAdapter<RankInfo,BaseViewHolder>(R.layout.item_gongview_rankitem, null) {
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RankInfo) {
        // The listener is called before tracking is reported. The tracking extra is the whole rank
        // entry as JSON.
        holder.itemView.setOnClickListener {
            listener.toGameDetail(item)
            BiTrackReporter.trackWithExtra(
                BITrackItem.GAME,
                BITrackPage.ZYX_DPQ,
                BITrackEvent.CLICK,
                JsonParser.getInstance().toJson(item)
            )
        }
        //numText
        val numText = holder.getView<TextView>(R.id.tv_num)
        numText.visibility = if (showNumber) View.VISIBLE else View.GONE
        // The rank shown is the item's adapter position plus 1. The same position decides that the
        // divider below is hidden only on the last row.
        numText.text = "${getItemPosition(item) + 1}"
        //分割线
        holder.getView<View>(R.id.view_line).visibility = if (getItemPosition(item) != itemCount - 1) View.VISIBLE else View.GONE
        holder.setText(R.id.tv_game_name, item.gameName)

        holder.setText(R.id.reviewScrore_score, item.reviewScore)
        // A null or non-numeric score becomes 0, which switches the row to the no-review state
        // below.
        val score = item.reviewScore?.toFloatOrNull() ?: 0f
        // The score is floored and then halved to fit a five-star bar, so "8.7" gives 4.0 and
        // "9.9" gives 4.5.
        holder.getView<RatingBar>(R.id.mRatingBar).rating = (floor(score.toDouble()) / 2).toFloat()


        // With no score, the rating bar becomes INVISIBLE so it keeps its space. The score text is
        // removed and the no-review label is shown instead.
        holder.getView<RatingBar>(R.id.mRatingBar).visibility =
            if (score <= 0f) View.INVISIBLE else View.VISIBLE
        holder.getView<View>(R.id.reviewScrore_score).visibility = if (score <= 0f) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.tv_no_review).visibility = if (score <= 0f) View.VISIBLE else View.GONE

        //游戏标签
        val gamegenres: List<String>? = item.genres
        // Genres are joined with slashes, so ["RPG", "Action"] shows as "RPG/Action". A null list
        // sets null text.
        holder.setText(R.id.tv_game_tag,gamegenres?.joinToString("/"))

        //封面图
        val imageLoader = ImageLoader.getInstance()
        // The same default square image is used both while loading and on error.
        imageLoader.loadWithTransform(
            item.verticalFaceUrl, R.drawable.default_square,
            R.drawable.default_square, holder.getView<ImageView>(R.id.iv_con), DensityUtils.dp(8)
        )
        //评论
        val reviewHtml = ("<font color='#141414'>" + Html.escapeHtml(item.gameReviewDto?.reviewNickname
            .orEmpty()) + ": </font><font color='#666666'>" + Html.escapeHtml(item.gameReviewDto?.reviewContent
            .orEmpty()) + "</font>")
        // The nickname and content are escaped before they are wrapped in font tags, so characters
        // like < or & in them show as text and are not parsed. The nickname is dark and the
        // content is grey.
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        tvContent.text = Html.fromHtml(reviewHtml)
        tvContent.setTextIncludeEmoji()

        // The snippet is hidden when there is no review content, even if a nickname exists.
        tvContent.visibility = if (item.gameReviewDto?.reviewContent?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // A tap on the snippet opens the review's detail screen with its review id and a fromType
        // of 0.
        tvContent.setOnClickListener {
            tvContent.context.startActivity(
                Intent(
                    tvContent.context,
                    GamePublishDetailActivity::class.java
                ).putExtra("reviewId", item.gameReviewDto?.reviewId).putExtra("fromType", 0)
            )
        }
        //现价
        holder.setText(R.id.tv_game_price, "¥" + item.mallDiscount)

        //游戏视频
        setupBanner(holder.getView<Banner<GameMedia, GameBannerAdapter>>(R.id.js_content_banner), item.gameMediaList, item)
    }

    /**
     * Ten or more slides get 6dp-wide indicators with 8dp spacing. Fewer slides get 12dp-wide
     * indicators with 4dp spacing, so a long list still fits under the banner.
     */
    private fun setupBanner(banner: Banner<GameMedia, GameBannerAdapter>, list: List<GameMedia>, rank: RankInfo) {
        val indicatorNormalWidth: Int
        val indicatorSpace: Int
        if (list.size >= 10) {
            indicatorNormalWidth = DensityUtils.dp(6)
            indicatorSpace = DensityUtils.dp(8)
        } else {
            indicatorNormalWidth = DensityUtils.dp(12)
            indicatorSpace = DensityUtils.dp(4)
        }
        val adapter = GameBannerAdapter(this.context, list, rank, listener)
        banner.setAdapter(adapter)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // The position here is the banner's data position. It is turned back into the media
            // item so the listener knows which slide is visible.
            override fun onPageSelected(position: Int) {
                listener.scrollVideo(adapter.getData(position))
            }
        })
        //设置自定义Indicator
        banner.setIndicator(RectangleIndicator(banner.context))
        val indicatorConfig = banner.indicator.indicatorConfig
        indicatorConfig.setMargins(
            IndicatorConfig.Margins(
                0, 0, 0,
                DisplayUtils.dpToPx(banner.context, 8f).toInt()
            )
        )
        // Selected and normal indicators have the same width, so only the white versus
        // half-transparent white colour marks the current slide.
        indicatorConfig.setSelectedWidth(indicatorNormalWidth).setNormalWidth(indicatorNormalWidth).setHeight(
            DensityUtils.dp(4)
        ).setSelectedColor(Color.WHITE).setNormalColor(Color.parseColor("#80FFFFFF")).setRadius(DensityUtils.dp(2))
        banner.setIndicatorSpace(indicatorSpace)
        // Auto loop is turned off, so slides change only when the user swipes.
        banner.isAutoLoop(false)
        banner.setIndicatorSelectedColor(Color.WHITE)
                    .setIndicatorNormalColor(Color.parseColor("#80FFFFFF")).setIndicatorGravity(IndicatorConfig.Direction.CENTER)
    }
}
