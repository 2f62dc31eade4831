/*
 * Binds each SteamGame row of a quick-adapter list: the name, a rounded banner loaded from
 * faceUrl, a two-color "total/recent" playtime label, a two-color "earned/total" achievement label
 * and a progress bar for the earned share. All the work happens in convert, which the base adapter
 * calls for each row it binds, so every view is set again on each bind and a recycled view keeps
 * nothing from its previous item.
 */
package com.evsazo.game.ui.steam

import util.dp
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.SteamGame
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.intColor

class SteamOwnGameAdapter : BaseQuickAdapter<SteamGame, BaseViewHolder>(R.layout.item_steam_game) {
    override fun convert(holder: BaseViewHolder, item: SteamGame) {
        holder.setText(R.id.item_game_name, item.name)
        holder.getView<ShapeableImageView>(R.id.iv_item_game_banner).corner(
            placeholder = R.drawable.df_icon,
            url = item.faceUrl,
            radius = 8.dp
        )
        // Empty or null playtime strings are written back into the item as "0", so the label reads
        // "0h" instead of "h", and later binds of the same item see the stored "0".
        if (TextUtils.isEmpty(item.playtimeForever)) {
            item.playtimeForever = "0"
        }
        if (TextUtils.isEmpty(item.playtime2weeks)) {
            item.playtime2weeks = "0"
        }
        // Span bounds follow the builder as it grows: with "12" and "3" the first span covers
        // "12h/" from 0 to 4 and the second covers "3h" from 4 to 6.
        val playtime = SpannableStringBuilder()
        playtime.append("${item.playtimeForever}h/")
        playtime.setSpan(
            ForegroundColorSpan("#333333".intColor()), 0, playtime.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val playtimeStart = playtime.length
        playtime.append("${item.playtime2weeks}h")
        playtime.setSpan(
            ForegroundColorSpan("#acacac".intColor()), playtimeStart, playtime.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.getView<TextView>(R.id.tv_item_game_playtime).setText(playtime, TextView.BufferType.SPANNABLE)

        val achievement = SpannableStringBuilder()
        achievement.append("${item.hasAchievementCount}/")
        achievement.setSpan(
            ForegroundColorSpan("#fa8f00".intColor()), 0, achievement.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val achievementStart = achievement.length
        achievement.append("${item.achievementCount}")
        achievement.setSpan(
            ForegroundColorSpan("#acacac".intColor()), achievementStart, achievement.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.getView<TextView>(R.id.tv_item_game_achievement).setText(achievement, TextView.BufferType.SPANNABLE)

        // Earned share as a whole percent, truncated by toInt: 3 of 12 gives 0.25 × 100 = 25.
        holder.getView<ProgressBar>(R.id.progress_bar).progress =
            ((item.hasAchievementCount.toFloat() / item.achievementCount) * 100).toInt()
    }


}
