/*
 * Fills a game purchase card with the name, cover, price block and genre tags, and makes the card
 * report a tracking event and open the community screen when clicked. attachGameDetailsView can be
 * called again with new data: it replaces the click listener and texts and clears old tags before
 * adding new ones. The price block picks the first matching case of four, and only the last shows
 * the original price and discount.
 */
package com.evsazo.game.ui.adapter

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
import android.widget.TextView
import androidx.core.view.isVisible
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameCardInfoBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.custom.FlowLayout
import com.evsazo.game.ui.custom.GameSystemView2
import app.ui.binding.FlowTagsLayoutBinding
import util.DensityUtils
import app.util.JsonParser
import app.util2.ImageLoader

class ArticleDetailsBuyGameView(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * The binding inflates its layout straight into this FrameLayout, so the content exists as
     * soon as the view is constructed.
     */
    val binding = FlowTagsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun attachGameDetailsView(data: GameCardInfoBean) {
        binding.contentLayout.setOnClickListener {
            BiTrackReporter.trackWithExtra(
                BITrackItem.GAME,
                BITrackPage.UGC_INFO_GAME_SLOT,
                BITrackEvent.CLICK,
                JsonParser.getInstance().toJson(data)
            )
            // The community id is sent as a String built from a template, gameId keeps its own
            // type, and position is always 0.
            context.startActivity(
                Intent(
                    context, CommunityActivity::class.java
                ).putExtra("gameId", data.gameId).putExtra("Community_id", "${data.communityId}")
                    .putExtra("position", 0)
            )
        }

        binding.title.text = data.cname

        binding.tvThird.apply {
            // Strike-through is added to the paint flags already set on this view.
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // An empty or null current price shows the fixed no-price label and hides both the
        // original price and the discount.
        if (TextUtils.isEmpty(data.currentPrice)) {
            binding.tvSecond.text = "暂无价格"
            binding.tvThird.apply {
                isVisible = false
            }
            binding.tvFourth.apply {
                isVisible = false
            }
        } else if (TextUtils.equals(data.currentPrice, data.originalPrice)) {
            binding.tvSecond.text = "${data.priceUnit}${data.currentPrice}"
            binding.tvThird.apply {
                isVisible = false
            }
            binding.tvFourth.apply {
                isVisible = false
            }
        } else if (TextUtils.isEmpty(data.discount) || TextUtils.equals(data.discount, "0")) {
            binding.tvSecond.text = "${data.priceUnit}${data.currentPrice}"
            binding.tvThird.apply {
                isVisible = false
            }
            binding.tvFourth.apply {
                isVisible = false
            }
        } else {
            binding.tvSecond.text = "${data.priceUnit}${data.currentPrice}"
            binding.tvThird.apply {
                isVisible = !TextUtils.isEmpty(data.originalPrice)
                text = "${data.priceUnit}${data.originalPrice}"
            }
            binding.tvFourth.apply {
                isVisible = !TextUtils.isEmpty(data.discount)
                text = "-${data.discount}%"
            }
        }

        ImageLoader.getInstance().loadWithTransform(
            data.faceUrl,
            R.mipmap.bg_pic_news_loading,
            R.mipmap.bg_pic_news_failure,
            binding.icon,
            DensityUtils.dp2px(8)
        )

        binding.flowLayout.apply {
            setMaxLines(1)
            // Clearing first keeps tags from piling up when the same view is bound again.
            removeAllViews()
            data.genres?.forEachIndexed { index, s ->
                GameSystemView2(context, null).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        // The last genre gets no right margin and every other one 6dp, so three
                        // genres get 6, 6 and 0.
                        it.rightMargin = if (index == data.genres!!.size - 1) DensityUtils.dp2px(0)
                        else DensityUtils.dp2px(6)
                    }
                    setText(s)
                }.also {
                    addView(it)
                }
            }
        }
    }
}
