/*
 * Binds each media thumbnail through BaseQuickAdapter.convert. A tap hands the item to
 * clickListener, and the item's select flag drives the highlight background, the thumbnail size
 * and the play icon drawable. The adapter keeps no selection of its own; it lives only in each
 * item's select flag.
 */
package app.feed

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.game.GameMedia
import com.evsazo.game.listener.view.GameDetailImgClickListener
import app.util2.ImageLoader
import util.DensityUtils

class MediaThumbAdapter(var clickListener: GameDetailImgClickListener) :
    BaseQuickAdapter<GameMedia, BaseViewHolder>(R.layout.game_album_thumbnail_item_view) {

    override fun convert(holder: BaseViewHolder, item: GameMedia) {
        holder.itemView.setOnClickListener{
            clickListener.clickImg(item)
        }
        holder.getView<RelativeLayout>(R.id.rl_root).also {
            if (item.select) {
                it.background = it.context.getDrawable(R.drawable.game_albume_thumb_item_bg_view)
            } else {
                it.background = null
            }
        }
        ImageLoader.getInstance().loadWithRadius(item.thumbnailPath, holder.getView<ImageView>(R.id.iv_video), DensityUtils.dp(4))
        // A selected thumbnail grows from 52×29 dp to 54×31 dp; the params are edited and then
        // assigned back so the view picks up the new size.
        val layoutParams = holder.getView<ImageView>(R.id.iv_video).layoutParams
        if (item.select){
            layoutParams.width=DensityUtils.dp(54)
            layoutParams.height=DensityUtils.dp(31)
        }else{
            layoutParams.width=DensityUtils.dp(52)
            layoutParams.height=DensityUtils.dp(29)
        }
        holder.getView<ImageView>(R.id.iv_video).apply {
            this.layoutParams=layoutParams
            this.scaleType=ImageView.ScaleType.CENTER_CROP
        }
        holder.getView<ImageView>(R.id.iv_play_view).apply {
            // The play icon shows only for type "VIDEO", using the selected or the normal
            // drawable.
            visibility=if (item.type == "VIDEO") View.VISIBLE else View.GONE
            if (item.select){
                setImageResource(R.drawable.album_play_selected)
            }else{
                setImageResource(R.drawable.album_play_normal)
            }

        }
    }
}
