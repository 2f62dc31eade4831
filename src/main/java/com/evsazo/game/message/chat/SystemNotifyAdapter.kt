/*
 * Binds system notification entries to the shared conversation row layout, showing title,
 * description, rounded cover image and relative time. The session id passed in picks between an
 * assistant avatar and name and a notify avatar and name. The tip label shows only for video
 * content.
 */
package com.evsazo.game.message.chat

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.R as AppR
import com.evsazo.game.busibase.bean.nim.IMSystemNotifyEntity
import com.evsazo.game.busibase.constant.Constants
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.load
import com.evsazo.game.ui.ContentType
import java.util.Date
import app.util2.TimeUtils

/**
 * sessionId is compared against Constants.ID_ASSIT for every row, so all rows in one adapter share
 * the same avatar and name.
 */
class SystemNotifyAdapter(private val sessionId: String) :
    BaseQuickAdapter<IMSystemNotifyEntity.IMSystemNotifyEntityData, BaseViewHolder>(
        AppR.layout.nim_sdk_ui_conversation_system_item
    ) {

    override fun convert(
        holder: BaseViewHolder, item: IMSystemNotifyEntity.IMSystemNotifyEntityData
    ) {
        holder.setText(cn.smssdk.gui.R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.desc)
        holder.getView<ShapeableImageView>(AppR.id.img).corner(
            R.drawable.ic_creation_nothing, item.img, 5
        )
        // A match uses the assistant icon and name, and any other id uses the notify icon and
        // system name.
        val isAssist = sessionId == Constants.ID_ASSIT
        if (isAssist) {
            holder.getView<ImageView>(AppR.id.img_avatar).load(AppR.drawable.ic_assistant)
            holder.setText(AppR.id.tv_name, "创作小助手")
        } else {
            holder.getView<ImageView>(AppR.id.img_avatar).load(AppR.drawable.ic_notify)
            holder.setText(AppR.id.tv_name, "系统消息")
        }

        // The tip is visible only when contentTypeId equals ContentType.VIDEO.type.
        holder.setVisible(AppR.id.tv_tip,item.params.contentTypeId==ContentType.VIDEO.type)
        // item.time is converted to Long milliseconds for Date before the relative date is
        // formatted.
        holder.setText(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time,TimeUtils.formatRelativeDate(Date(item.time.toLong())))
    }
}
