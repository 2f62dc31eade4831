/*
 * Binds each GameMedia to an image tile: the tile size comes from the bean's viewType, the
 * thumbnail loads with rounded corners, and the first and last tiles get outer margins. Tapping a
 * tile opens a photo viewer over the file paths of bean.imageList, starting at the tapped item's
 * position in this adapter, so that list and the adapter's items should be in the same order.
 */
package com.evsazo.game.ui.fragment

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.api.beans.game.GameMedia
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.UiUtils
import util.DensityUtils
import app.util2.ImageLoader
import java.util.ArrayList

class GameMediaAdapter constructor(private val bean: GameDetailNewBean, private val fragment: GameDetailFragment) :
    BaseQuickAdapter<GameMedia, BaseViewHolder>(R.layout.item_game_media) {

    companion object {
        fun openImagePreview(bean: GameDetailNewBean, fragment: GameDetailFragment, adapter: GameMediaAdapter, item: GameMedia, view: View) {
            val list = ArrayList<String>()
            // Throws if imageList is null.
            for (gameMedia in bean.imageList!!) {
                list.add(gameMedia.filePath)
            }
            AppUtils.startPhotoViewer(fragment.requireContext(), list, adapter.getItemPosition(item))
        }
    }
    override fun convert(holder: BaseViewHolder, item: GameMedia) {
        val image = holder.getView<ImageView>(R.id.image)
        val layoutParams = image.layoutParams
        // viewType 2 gives a 128x84 dp tile; any other value gives 100x133 dp.
        if (bean.viewType == 2) {
            layoutParams.width = DensityUtils.dp(128)
            layoutParams.height = DensityUtils.dp(84)
        } else {
            layoutParams.width = DensityUtils.dp(100)
            layoutParams.height = DensityUtils.dp(133)
        }
        ImageLoader.getInstance().loadWithRadius(item.thumbnailPath, holder.getView(R.id.image), DensityUtils.dp(8))

        // Only the first and last tiles get an outer margin; a single item gets both.
        if (getItemPosition(item) == 0) {
            UiUtils.setLeftMargin(holder.getView(R.id.image), DensityUtils.dp(10))
        } else {
            UiUtils.setLeftMargin(holder.getView(R.id.image), 0)
        }

        // With three items, only position 2 equals itemCount - 1.
        if (getItemPosition(item) == itemCount - 1) {
            UiUtils.setRightMargin(holder.getView(R.id.image), DensityUtils.dp(10))
        } else {
            UiUtils.setRightMargin(holder.getView(R.id.image), 0)
        }

        // The listener is set again on every bind, so a recycled view opens the item it now shows.
        holder.itemView.setOnClickListener { view: View -> openImagePreview(bean, fragment, this@GameMediaAdapter, item, view) }
    }
}
