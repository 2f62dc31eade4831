/*
 * Shows one Steam account as a vertical column: avatar, name, a totals line and a privacy entry.
 * bindAccountInfo fills the views and keeps the account. A tap on the privacy entry passes that
 * kept account to the listener set with setOnPrivacyClick, so taps before the first bind do
 * nothing.
 */
package com.evsazo.game.ui.steam

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.ImageLoader
import com.evsazo.game.busibase.pop.http.body.resp.SteamAccountInfo
import util.dp

/**
 * The bound Steam account on the Me page: avatar, name, level and totals, and the privacy entry,
 * whose taps are reported with the account shown.
 */
class SteamUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val avatar = ImageView(context)
    private val name = TextView(context)
    private val totals = TextView(context)
    private val privacy = TextView(context).apply { text = "隐私设置" }
    private var info: SteamAccountInfo? = null

    init {
        orientation = VERTICAL
        addView(avatar, LayoutParams(48.dp, 48.dp))
        addView(name)
        addView(totals)
        addView(privacy)
    }

    fun bindAccountInfo(info: SteamAccountInfo) {
        this.info = info
        ImageLoader.getInstance().loadAvatar(info.avatar, avatar)
        name.text = info.name
        // Level, game count and play time share one line; for example, level 12, 30 games and 450
        // hours give "Lv.12  30款游戏  450小时".
        totals.text = "Lv.${info.level}  ${info.totalGameCount}款游戏  ${info.totalPlayerTime}小时"
    }

    fun setOnPrivacyClick(listener: (SteamAccountInfo) -> Unit) {
        privacy.setOnClickListener { info?.let(listener) }
    }
}
