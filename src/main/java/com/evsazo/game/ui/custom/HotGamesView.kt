/*
 * Renders a recommendation row: a title and one card per game in HotRecommendGameBean.games, each
 * card weighted equally. A card opens CommunityActivity for its game and reports a click carrying
 * the game serialized to JSON. Its price area picks one of three displays from current price,
 * original price and discount. The second area posts a SwitchTabEvent for the game tab and
 * finishes activities back to MainActivity. Each setData call rebuilds every card and stores the
 * given track page.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameCardInfoBean
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.bean.track.TrackPage
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.widgets.NavigateType
import app.ui.binding.FlowTagBinding
import app.ui.binding.ShapeRowBinding
import app.util2.ImageLoader
import app.util.JsonParser
import org.greenrobot.eventbus.EventBus
import util.DensityUtils

class HotGamesView(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {
    private val binding = ShapeRowBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Holds SY_FX until setData replaces it with the caller's page.
     */
    var trackPage = TrackPage.SY_FX

    fun setData(
        data: HotRecommendGameBean,
        from: TrackPage,
        item: BITrackPage,
    ) {
        this.trackPage = from
        binding.textView.text = data.title
        // Clears earlier cards so repeated setData calls do not stack rows.
        binding.linearLayout.removeAllViews()

        data.games.forEachIndexed { i, gameCardInfo ->
            val bindingItem = FlowTagBinding.inflate(LayoutInflater.from(context))
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Weight 1 splits the row evenly. Only the first card gets a 7dp right margin, so with
            // two cards that is the gap between them; any later card gets no margin.
            params.weight = 1F
            if (i == 0) {
                params.rightMargin = DensityUtils.dp(7)
            }
            binding.linearLayout.addView(bindingItem.root, params)
            bindingItem.root.bindGameCard(gameCardInfo, item)
        }

        binding.secondLinearLayout.setOnClickListener {
            // 切换选项卡
            EventBus.getDefault().post(SwitchTabEvent(NavigateType.GAME, null))
            ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
        }
    }

    /**
     * An extension on the card root, so each findViewById below searches only that card.
     */
    private fun View.bindGameCard(data: GameCardInfoBean, initPage: BITrackPage) {
        setOnClickListener {
            context.startActivity(
                Intent(context, CommunityActivity::class.java)
                    .putExtra("Community_id", data.communityId.toString())
                    .putExtra("gameId", data.gameId).putExtra("position", 0)
            )
            BiTrackReporter.trackWithExtra(
                BITrackItem.GAME, initPage, BITrackEvent.CLICK, JsonParser.getInstance().toJson(data)
            )
        }
        // Strike-through is added to the existing paint flags.
        findViewById<TextView>(R.id.label4).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
        // For example, an empty current price shows 暂无价格 and hides both labels. "30" with an
        // original of "30", or a discount of "" or "0", shows only ¥30. "30", "60" and "50" show
        // ¥30, a struck-through ¥60 and -50%.
        if (TextUtils.isEmpty(data.currentPrice)) {
            findViewById<TextView>(R.id.label2_2).text = "暂无价格"
            findViewById<View>(R.id.label4).visibility = View.GONE
            findViewById<View>(R.id.label1).visibility = View.GONE
        } else if (TextUtils.equals(data.currentPrice, data.originalPrice)
            || TextUtils.isEmpty(data.discount)
            || TextUtils.equals(data.discount, "0")
        ) {
            findViewById<TextView>(R.id.label2_2).text = "¥${data.currentPrice}"
            findViewById<View>(R.id.label4).visibility = View.GONE
            findViewById<View>(R.id.label1).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.label2_2).text = "¥${data.currentPrice}"
            findViewById<TextView>(R.id.label4).apply {
                // In this branch an empty original price or discount still hides its own label.
                isVisible = !TextUtils.isEmpty(data.originalPrice)
                text = "¥${data.originalPrice}"
            }
            findViewById<TextView>(R.id.label1).apply {
                isVisible = !TextUtils.isEmpty(data.discount)
                text = "-${data.discount}%"
            }
        }
        ImageLoader.getInstance().loadWithTransform(
            data.faceUrl,
            R.drawable.default_square,
            2131689857,
            findViewById<ImageView>(
                R.id.icon_2
            ),
            DensityUtils.dp(8)
        )
        findViewById<TextView>(R.id.title_4).text = data.name
        findViewById<FlowLayout>(R.id.tag_flow).apply {
            // Old tags are removed first; at most three genres are shown, and null genres leave
            // the flow empty.
            removeAllViews()
            data.genres?.take(3)?.forEach {
                this.addView(GameSystemView2(context, null).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // A 6dp right margin separates neighbouring tags.
                        rightMargin = DensityUtils.dp(6)
                    }
                    setText(it)
                })
            }
        }
    }
}
