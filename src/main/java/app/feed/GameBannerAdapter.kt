/*
 * Binds the media slides of one ranked game into a banner. Each slide gets a rounded cover image
 * and a play icon that shows only for "VIDEO" media. Tapping the cover either hands the slide and
 * its in-item video view to the listener for playback, or sends the listener the single rank entry
 * the adapter was built with. The title view is hidden on every bind.
 */
package app.feed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.smssdk.R
import app.util2.DisplayUtils
import app.util2.ImageLoader
import com.evsazo.game.api.beans.game.GameMedia
import com.evsazo.game.api.beans.game.GameTypeConfigInfo.RankInfo
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.listener.view.GongRankTypeListener
import com.youth.banner.adapter.BannerAdapter

class GameBannerAdapter(
    val context: Context,
    slides: List<GameMedia>,
    rank: RankInfo,
    listener: GongRankTypeListener
) : BannerAdapter<GameMedia, GameBannerAdapter.BannerViewHolder>(slides) {
    private var rankInfo: RankInfo
    private var listener: GongRankTypeListener

    init {
        this.rankInfo = rank
        this.listener = listener
    }

    override fun onBindView(holder: BannerViewHolder?, media: GameMedia?, position: Int, size: Int) {
        // A null holder ends the bind at once, so nothing is set up for that slot.
        val itemView: View = holder?.itemView ?: return
        itemView.findViewById<TextView>(R.id.title).gone()
        val playIcon = itemView.findViewById<ImageView>(R.id.img_video)
        // TextUtils.equals is false for a null media or type, so the icon stays hidden in that
        // case.
        playIcon.visibility = if (TextUtils.equals(media?.type, "VIDEO")) View.VISIBLE else View.GONE
        val imageView = itemView.findViewById<ImageView>(R.id.coverImage)
        // The corner radius is 8dp turned into pixels for the image view's own display, passed
        // along with loading and error placeholders.
        ImageLoader.getInstance().loadWithTransform(
            media?.thumbnailPath,
            R.mipmap.ic_one_pic_small_loading,
            R.mipmap.ic_one_pic_small_error,
            imageView,
            DisplayUtils.dpToPx(imageView.context, 8f).toInt()
        )
        //点击事件
        imageView.setOnClickListener {
            // The media type picks the branch: video slides pass the pv_vertical_video view so
            // playback can happen inside the slide, while any other type opens the detail page for
            // the rank entry.
            if (media!!.type == "VIDEO") {
                listener.playVideo(media, holder?.itemView?.findViewById<View>(R.id.pv_vertical_video)!!)
            } else {
                listener.toGameDetail(rankInfo)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(
                context
            ).inflate(R.layout.item_game_banner, parent, false)
        )
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
