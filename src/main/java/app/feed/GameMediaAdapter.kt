/*
 * Shows a game's media as thumbnails, with a play button on items whose type is "VIDEO". Tapping a
 * video hands it to the listener together with the row's player view. Tapping any other item opens
 * a photo viewer over every item's filePath, starting at the tapped one.
 */
package app.feed

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.util2.ImageLoader
import cn.smssdk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.game.GameMedia
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.listener.view.GongRankTypeListener
import com.evsazo.game.utils.AppUtils

/**
 * The constructor's list is copied into a mutable list; reassigning items later does not change
 * what is shown.
 */
class GameMediaAdapter(var items:List<GameMedia>?,var listener:GongRankTypeListener):
	BaseQuickAdapter<GameMedia, BaseViewHolder>(R.layout.item_gong_game, items?.toMutableList()) {

	private fun onMediaClicked(bean: GameMedia, adapter: GameMediaAdapter, holder: BaseViewHolder, view: ImageView, it: View) {
		//播放视频
		if(bean.type=="VIDEO") {
			listener.playVideo(bean,holder.itemView.findViewById(R.id.player))
		}else{
			//大图展示
			AppUtils.startPhotoViewer(
				view.context,
				ArrayList(adapter.data.map{
					it.filePath
				}),
				adapter.data.indexOf(bean)
			)
		}
	}

	override fun convert(holder: BaseViewHolder, item: GameMedia) {
		with(holder.itemView) {
			// The title view is hidden on every row.
			findViewById<View>(R.id.title).gone()
			with(findViewById<ImageView>(R.id.btn_play)){
				visibility = if(TextUtils.equals(item.type,"VIDEO")) View.VISIBLE else View.GONE
			}

			with(findViewById<ImageView>(R.id.iv_img)){
				ImageLoader.getInstance().loadPlain(item.thumbnailPath,this)

				setOnClickListener {
					onMediaClicked(item, this@GameMediaAdapter, holder, this, it)
				}
			}
		}
	}
}
