/*
 * Feeds a list of badge beans into a banner. onCreateHolder inflates one scroll item per slide,
 * and onBindView pads that item's root on both sides and loads the badge icon into it.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.my.BadgeByTypeDetailBean
import com.evsazo.game.utils.UiUtils
import com.youth.banner.adapter.BannerAdapter
import app.util2.ImageLoader
import util.DensityUtils

class BadgeBannerAdapter(
    private val context: Context,
    slides: List<BadgeByTypeDetailBean>,
    private var leftRightMargin: Int = DensityUtils.dp(8)
) : BannerAdapter<BadgeByTypeDetailBean, BadgeBannerAdapter.BadgeBannerHolder>(slides) {

    override fun onBindView(holder: BadgeBannerHolder?, data: BadgeByTypeDetailBean?, position: Int, size: Int) {
        // A null holder ends the bind with nothing changed. A null data still reaches the loader,
        // as a null icon.
        val itemView = holder?.itemView ?: return
        UiUtils.setMargins(itemView.findViewById(R.id.rl_root), leftRightMargin, 0, leftRightMargin, 0)
        ImageLoader.getInstance().loadPlain(data?.badgeIcon, itemView.findViewById<ImageView>(R.id.image))
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BadgeBannerHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_badge_scroll, parent, false)
        return BadgeBannerHolder(v)
    }

    class BadgeBannerHolder(view: View) : RecyclerView.ViewHolder(view)
}
