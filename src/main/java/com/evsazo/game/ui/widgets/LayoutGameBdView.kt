/*
 * Shows a horizontal list of rank cards and reports exposure and click tracking for them.
 * bindRanks stores the ranks and gives a new adapter to the RecyclerView. For each card,
 * convertRankData inflates one row binding per entry, up to five, into the card's container. The
 * rankId decides whether a row shows a score, a price or a follower count. Call bindRanks before
 * bindData, because bindData reads the stored ranks to build its exposure event. Tapping "more"
 * opens the rank page, and tapping a row reports a click and opens the community page.
 */
package com.evsazo.game.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListPageBinding5
import app.ui.binding.RatingItemBinding
import app.util.FormatUtils
import app.util.JsonParser
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameTypeConfigInfo.GameRank
import com.evsazo.game.api.beans.game.GameTypeConfigInfo.RankInfo
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ShapeConstraintLayout
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.listener.view.GameBottomTypeListener
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.fragment.game.GameRankTypeActivity
import com.evsazo.game.utils.UiUtils
import org.json.JSONObject
import util.DensityUtils

class LayoutGameBdView : BaseGameView {
    // 使用视图绑定简化UI操作
    private val viewBinding: ListPageBinding5

    /**
     * Set by bindRanks and read only by bindData. When it is null or empty, bindData sends no
     * exposure event.
     */
    private var ranks: List<GameRank>? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // 初始化视图绑定
        viewBinding = ListPageBinding5.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * 上报BI数据
     */
    override fun bindData() {
        // Only the first rank is reported. For example, title "A" with gameIds 111 and 222 gives
        // "A-111,A-222". If rankInfos is null, gameStr is null, and org.json's put with a null
        // value leaves "game" out of the object.
        ranks?.takeIf { it.isNotEmpty() }?.let {
            val gameStr = it[0].rankInfos?.map { rankInfo->
                "${it[0].rankTitle}-${rankInfo.gameId}"
            }?.joinToString(",") // xxx-111,xxx-222
            BiTrackReporter.trackWithExtra(
                BITrackItem.GAME,
                BITrackPage.ZYX_BD,
                BITrackEvent.EXPOSURE,
                JSONObject().put("game", gameStr).toString(),
            )
        }
    }

    /**
     * 追加标题到JSON
     */
    private fun String.appendTitleToJson(title: String?) : String {
        // The receiver must be JSON object text, or the JSONObject constructor throws
        // JSONException.
        val jsonObject = JSONObject(this)
        // With a null title, org.json's put removes the key, so no "title" is added.
        jsonObject.put("title", title)
        return jsonObject.toString()
    }

    /**
     * 绑定排行榜数据
     */
    fun bindRanks(ranks: List<GameRank>?, listener: GameBottomTypeListener) {
        // Kept so that a later bindData call reports exactly the ranks shown here.
        this.ranks = ranks
        // 隐藏标题布局
        viewBinding.head.root.gone()
        
        // 创建适配器
        val adapter = object : BaseQuickAdapter<GameRank, BaseViewHolder>(R.layout.item_layout_bd) {
            // Runs for each visible card, including recycled ones, so every field it sets must be
            // reset on each bind.
            override fun convert(viewHolder: BaseViewHolder, data: GameRank) {
                convertRankData(viewHolder, data)
            }
        }

        // Every call installs a new layout manager and adapter, replacing any from an earlier
        // bind.
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }

        adapter.setList(ranks)
    }

    /**
     * 转换排行榜数据
     */
    @SuppressLint("SetTextI18n")
    fun convertRankData(viewHolder: BaseViewHolder, data: GameRank) {
        viewHolder.itemView.run {
            // 设置标题和点击事件
            findViewById<TextView>(R.id.tvTitle).text = data.rankTitle
            // this@run is the card's itemView, whose context starts the activity.
            findViewById<TextView>(R.id.textMore).setOnClickListener {
                openRankPage(data, this@run)
            }
            
            // 设置背景图片
            ImageLoader.getInstance().loadWithRadius(
                data.backgroundUrl, findViewById<ImageView>(R.id.ivBg), DensityUtils.dpToPx(8)
            )
            
            // 设置渐变背景
            findViewById<ShapeConstraintLayout>(R.id.consListView).shapeDelegate
                .setStartBackColor(UiUtils.parseColorWithAlpha(data.backgroundMaskColor, 0f))
                .setCenterBackColor(UiUtils.parseColorWithAlpha(data.backgroundMaskColor, 15f))
                .setEndBackColor(UiUtils.parseColorWithAlpha(data.backgroundMaskColor, 20f))
                .setOrientation(GradientDrawable.Orientation.BOTTOM_TOP)
                .update()
            
            // 设置文字区域背景
            findViewById<ShapeConstraintLayout>(R.id.consTextBg).shapeDelegate
                .setBackColor(Color.parseColor(data.backgroundMaskColor ?: "#00000000"))
                .update()
            
            // 获取容器并添加子项
            val container = findViewById<LinearLayout>(R.id.linearChildContainer)
            // 复用的条目先清空旧的子项
            container.removeAllViews()
            
            // At most five rows are built, one for each badge case below. A null rankInfos leaves
            // the container empty, and a shorter list gives fewer rows.
            data.rankInfos?.take(5)?.forEachIndexed { i, rankInfo ->
                // 使用视图绑定创建子项
                val itemBinding = RatingItemBinding.inflate(LayoutInflater.from(this.context))
                val cover = itemBinding.coverImage
                val title = itemBinding.titleText
                val status = itemBinding.statusText
                val time = itemBinding.timeText
                val rankCount = itemBinding.countText
                val badgeIcon = itemBinding.badgeImage
                val ratingBar = itemBinding.ratingBar

                val priceText = itemBinding.priceText
                val actionButton = itemBinding.actionButton
                val infoGroup = itemBinding.infoGroup
                val consPrice = itemBinding.itemLayout

                // 设置数据
                title.text = rankInfo.gameName
                ImageLoader.getInstance()
                    .loadWithRadius(rankInfo.logoUrl, cover, DensityUtils.dpToPx(8))
                
                // Rank ids 11, 12, 13 and 14 change the row's layout. Any other id leaves the row
                // as inflated, showing only title, cover and badge.
                when (data.rankId) {
                    11 -> {
                        time.text = rankInfo.reviewScore
                        // The score is floored and then halved. For example, "8.7" becomes 8 and
                        // gives 4 stars, and "9.9" gives 4.5. A null or non-numeric score gives 0.
                        ratingBar.rating =
                            (Math.floor((rankInfo.reviewScore?.toFloatOrNull() ?: 0f).toDouble())
                                .toFloat() / 2)
                    }

                    12, 13 -> {
                        infoGroup.gone()
                        consPrice.visible()
                        priceText.text = "¥" + rankInfo.mallDiscount
                        // The old price and the discount badge appear only when the discounted
                        // price differs from the original price and the rate is neither empty nor
                        // "0". For example, discount "30", price "60" and rate "50" show "¥30", a
                        // struck-through "¥60" and "-50%".
                        val showDiscount =
                            !(TextUtils.equals(rankInfo.mallDiscount, rankInfo.mallPrice) || TextUtils.isEmpty(
                                rankInfo.mallDisRate
                            ) || TextUtils.equals(rankInfo.mallDisRate, "0"))
                        // The strike-through flag is OR-ed in, so the paint's other flags are
                        // kept. The text is set even when the view is then hidden.
                        status.paint.flags = status.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        status.text = "¥" + rankInfo.mallPrice
                        status.visibility = if (showDiscount) View.VISIBLE else View.GONE
                        actionButton.visibility = if (showDiscount) View.VISIBLE else View.GONE
                        actionButton.text = "-" + rankInfo.mallDisRate + "%"
                        // Rank 12 colors the price green, and rank 13 colors it yellow.
                        if (data.rankId == 12) {
                            priceText.setTextColor(Color.parseColor("#44BF59"))
                        } else {
                            priceText.setTextColor(Color.parseColor("#FFCE05"))
                        }
                    }

                    14 -> {
                        infoGroup.gone()
                        val community =
                            FormatUtils.formatCount(rankInfo.communityFollowNum)
                        // When formatCount returns an empty string, "0" is shown.
                        rankCount.text =
                            "关注人数：" + community.ifEmpty { "0" }
                    }
                }
                
                // 设置徽章图标
                when (i) {
                    // After take(5), i runs from 0 to 4, so each built row gets exactly one badge.
                    0 -> badgeIcon.setImageResource(R.drawable.icon_rank_first)
                    1 -> badgeIcon.setImageResource(R.drawable.icon_rank_second)
                    2 -> badgeIcon.setImageResource(R.drawable.icon_rank_third)
                    3 -> badgeIcon.setImageResource(R.drawable.icon_rank_fourth)
                    4 -> badgeIcon.setImageResource(R.drawable.icon_rank_fifth)
                }
                
                // 设置点击事件
                itemBinding.root.setOnClickListener {
                    // Each listener captures its own rankInfo, so a tap reports and opens the
                    // entry it was built for.
                    openCommunityAndTrack(rankInfo, data, this@run)
                }
                
                // 将视图添加到容器
                container.addView(itemBinding.root)
            }
        }
    }

    fun getRecyclerView(): RecyclerView {
        return viewBinding.recyclerView
    }

    /**
     * The extras are keyed by plain strings "RankId" and "title", so changing a key here breaks
     * the data that GameRankTypeActivity receives.
     */
    private fun openRankPage(rank: GameRank, view: View) {
        view.context.startActivity(
            Intent(
                view.context, GameRankTypeActivity::class.java
            ).putExtra("RankId", rank.rankId).putExtra("title", rank.rankTitle)
        )
    }

    private fun openCommunityAndTrack(rankInfo: RankInfo, rank: GameRank, view: View) {
        // The click is reported before navigation. The payload is the entry serialized by
        // JsonParser with the rank title added, so the serialized text must be a JSON object for
        // appendTitleToJson to parse it.
        BiTrackReporter.trackWithExtra(
            BITrackItem.GAME,
            BITrackPage.ZYX_BD,
            BITrackEvent.CLICK,
            JsonParser.getInstance().toJsonString(rankInfo).appendTitleToJson(rank.rankTitle)
        )
        // "position" is always 0. The community and game ids come from the tapped entry.
        view.context.startActivity(
            Intent(
                view.context,
                CommunityActivity::class.java
            ).putExtra("Community_id", rankInfo.communityId)
                .putExtra("gameId", rankInfo.gameId)
                .putExtra("position", 0)
        )
    }
}
