/*
 * Binds each ContentItem to one cell of the game screen's tab grid and handles its click. convert
 * sets the title, shows the LIVE badge and a colored border only for fixed LIVE items, and loads
 * the rounded logo. A click counts the event with MobclickAgent, reports a tracking event, and
 * routes the item through ContentItemRouter. The owning GameFragmentNew supplies the context and
 * activity.
 */
package com.evsazo.game.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.ContentType
import util.DensityUtils
import org.json.JSONObject
import content.action.ContentItemRouter
import app.util2.ImageLoader

class GameTabAdapter(private val fragment: GameFragmentNew):
    BaseQuickAdapter<ContentItem, BaseViewHolder>(R.layout.item_client_tab_icon){
    override fun convert(holder: BaseViewHolder, item: ContentItem) {
        holder.setText(R.id.tvTitle, item.title)
        // 根据内容类型设置边框颜色
        val type = ContentType.fromType(item.contentTypeId)
        // A LIVE item with fixed true gets the #FD5665 border; a LIVE item with fixed false, and
        // any other type, gets white.
        val borderColor = when (type) {
            ContentType.LIVE -> if (item.fixed) "#FD5665".toColorInt() else Color.WHITE
            else -> Color.WHITE
        }

        // 设置LIVE标识的显示隐藏
        holder.getView<View>(R.id.live_icon).visibility = if (item.contentTypeId == ContentType.LIVE.type && item.fixed) View.VISIBLE else View.GONE

        ImageLoader.getInstance().loadRoundedWithBorder(
            item.picUrl,
            holder.getView(R.id.imgLogo),
            radius = DensityUtils.dp(8),
            borderColor = borderColor
        )

        // The listener is set on each bind, so a recycled cell always opens the item it currently
        // shows.
        holder.itemView.setOnClickListener { onTabClick(fragment, item, it) }
    }

    private fun onTabClick(fragment: GameFragmentNew, item: ContentItem, it: View) {

        MobclickAgent.onEvent(fragment.requireContext(), "yxk_jgwTab")

        // 埋点：页面元素点击
        if (item.fixed && item.contentTypeId == ContentType.LIVE.type) {
            BiTrackReporter.trackWithExtra(
                item = BITrackItem.TAB,
                page = BITrackPage.ZYX,
                event = BITrackEvent.CLICK,
                extra = JSONObject(mapOf("tab_id" to "zyx_zb")).toString()
            )
        } else {
            BiTrackReporter.trackWithExtra(
                item = BITrackItem.TAB,
                page = BITrackPage.ZYX,
                event = BITrackEvent.CLICK,
                extra = item.toString()
            )
        }

        // 打开对应内容
        ContentItemRouter.openContentItem(fragment.requireActivity(), item)
    }

}
