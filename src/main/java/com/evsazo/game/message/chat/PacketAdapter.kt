/*
 * Binds packet-exchange notices, given as IMPacketParamEntity items, to the shared system
 * conversation row layout. Title, description, cover image, notice-role avatar and time come from
 * the item, while the sender name is fixed. The tip label and cover image are always hidden.
 */
package com.evsazo.game.message.chat

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.R as AppR
import com.evsazo.game.busibase.bean.nim.IMPacketParamEntity
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.load
import java.util.Date
import app.util2.TimeUtils

class PacketAdapter : BaseQuickAdapter<IMPacketParamEntity, BaseViewHolder>(
    AppR.layout.nim_sdk_ui_conversation_system_item
) {

    override fun convert(holder: BaseViewHolder, item: IMPacketParamEntity) {
        holder.setText(cn.smssdk.gui.R.id.tv_title, item.data?.title)
        holder.setText(R.id.tv_desc, item.data?.desc)
        holder.getView<ShapeableImageView>(AppR.id.img).corner(
            R.drawable.ic_creation_nothing, item.data?.img, 5
        )

        // A missing notice-role avatar URL becomes an empty string, so load gets a non-null value
        // and can fall back to the notify icon.
        holder.getView<ImageView>(AppR.id.img_avatar).load(
            holder.itemView, AppR.drawable.ic_notify, item.data.params.noticeRole?.msgRoleAvatar ?: ""
        )
        // The name is a fixed text, not a value from the item.
        holder.setText(AppR.id.tv_name, "福袋交换助手")
        holder.setVisible(AppR.id.tv_tip, false)
        holder.setVisible(AppR.id.img, false)
        // A missing time falls back to 0, so the relative date is formatted from the epoch.
        holder.setText(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time, TimeUtils.formatRelativeDate(Date(item.data?.time ?: 0L)))
    }

}
