/*
 * Binds each PacketBean to a row that shows its cover with rounded corners, its product name and a
 * "platform/spec" line. It draws a 1 dp stroke in #f55766 around selected items. The activity
 * toggles the selected flag and calls notifyItemChanged, which runs convert again.
 */
package com.netease.yunxin.kit.chatkit.ui.normal

import android.widget.ImageView
import util.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.busibase.bean.PacketBean
import com.evsazo.game.busibase.view.ShapeConstraintLayout
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.intColor

class PacketPickedAdapter(layoutResId: Int) :
    BaseQuickAdapter<PacketBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: PacketBean) {
        holder.getView<ImageView>(R.id.iv_packet)
            .corner(
                holder.itemView.context, R.drawable.bg_shape_corner,
                item.productCoverUrl,
                6
            )
        // Unselected rows get a width and colour of 0, so a recycled row does not keep the border
        // of the item it showed before.
        holder.getView<ShapeConstraintLayout>(R.id.rootLayout).shapeDelegate
            .setStrokeWidth(if (item.selected) 1.dp else 0)
            .setStrokeColor(if (item.selected) "#f55766".intColor() else 0)
            .update()
        holder.setText(R.id.tv_title, item.productName)
        holder.setText(R.id.tv_type, "${item.gamePlatform}/${item.productSpecName}")
    }
}
