/*
 * Binds one game card per row. It loads the cover and shows the lowest-price tag, the title and
 * the prices. The discount badge and the struck-through original price appear only when the
 * current price differs from the original. Tapping the row opens the community screen for that
 * game.
 */
package com.evsazo.game.home.ui

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.game.IndependentHorizontalBean.GameCardInfos
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.busibase.view.ext.putInt
import com.evsazo.game.ui.activity.CommunityActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class GameCardAdapter : BaseQuickAdapter<GameCardInfos, BaseViewHolder>(R.layout.view_game_card) {

    override fun convert(holder: BaseViewHolder, item: GameCardInfos) {

        holder.itemView.apply {
            // The cover is center-cropped with 8dp rounded corners, and a failed load shows the
            // empty placeholder.
            Glide.with(this).load(item.faceUrl)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f))).error(R.mipmap.ic_empty)
                .into(findViewById<ImageView>(R.id.imageView))
            // Only lowest == 1 shows the tag; any other value hides it.
            findViewById<View>(R.id.t_lowest).visibility =
                if (item.lowest == 1) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.textViewTitle).text = item.cname
            findViewById<ShapeTextView>(R.id.textViewDiscount).apply {
                visibility = if (item.currentPrice == item.originalPrice) View.GONE
                else View.VISIBLE
                // The text is set even when the badge is hidden, so a recycled row never shows a
                // stale discount once it becomes visible.
                text = "-${item.discount}%"
            }
            findViewById<TextView>(R.id.textViewOrigin).apply {
                visibility = if (item.currentPrice == item.originalPrice) View.GONE
                else View.VISIBLE
                // OR-ing keeps the existing paint flags, and adding the strike flag again on a
                // recycled row has no further effect.
                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                text = "¥${item.originalPrice}"
            }
            findViewById<TextView>(R.id.textViewCurrent).text = "¥${item.currentPrice}"

            setOnClickListener {
                val intent = Intent(holder.itemView.context, CommunityActivity::class.java)
                intent.putInt("gameId", item.gameId)
                // Position 0 is passed to CommunityActivity alongside the game id.
                intent.putInt("position", 0)
                ContextCompat.startActivity(holder.itemView.context, intent, null)
            }
        }
    }
}
