/*
 * Fills news cards through BaseQuickAdapter: each ContentItem supplies an image with corner radius
 * 0, a relative publish time, its first community's name and its title.
 */
package app.feed

import android.widget.ImageView
import android.widget.TextView
import cn.smssdk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.corner
import app.util2.TimeUtils

class NewsCardAdapter : BaseQuickAdapter<ContentItem, BaseViewHolder>(R.layout.item_news_card_layout) {

    override fun convert(holder: BaseViewHolder, item: ContentItem) {

        holder.itemView.run {
            val imageView = findViewById<ImageView>(R.id.bannerIv)
            // A null picUrl is passed as an empty string, with default_place_holder as the
            // placeholder.
            imageView.corner(R.mipmap.default_place_holder, item.picUrl ?: "", 0)

            // A null createTime is passed to formatRelativeTime as an empty string.
            holder.setText(R.id.tv_time, TimeUtils.formatRelativeTime(item.createTime ?: ""))
            // Only the first community's name shows; an empty communities list shows no name.
            findViewById<TextView>(R.id.tv_game_type).setText(item.communities?.firstOrNull()?.name)
            findViewById<TextView>(R.id.title).setText(item.title)
        }
    }
}
