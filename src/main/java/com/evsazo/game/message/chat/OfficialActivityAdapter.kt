/*
 * Fills each row of a single-layout list of official activities from IMOfficialActivityEntity.
 * Each row gets a title, a description, a content image with corners, the notice role's circular
 * avatar and name, and a relative time. The action button is hidden on every bind.
 */
package com.evsazo.game.message.chat

import android.widget.ImageView
import cn.smssdk.gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.evsazo.game.busibase.bean.nim.IMOfficialActivityEntity
import com.evsazo.game.busibase.view.circle
import com.evsazo.game.busibase.view.corner
import app.util2.TimeUtils
import java.util.Date

class OfficialActivityAdapter :
    BaseQuickAdapter<IMOfficialActivityEntity, BaseViewHolder>(R.layout.item_im_official_activity) {
    override fun convert(holder: BaseViewHolder, item: IMOfficialActivityEntity) {
        holder.setText(R.id.tv_title, item.data.title)
        holder.setText(com.netease.yunxin.kit.chatkit.ui.R.id.tv_desc, item.data.desc)
        // Unlike the chat providers, this corner call takes no context and passes the plain value
        // 5 rather than a dpToPx result, with ic_creation_nothing as the placeholder.
        holder.getView<ShapeableImageView>(R.id.iv_content)
            .corner(
                com.netease.yunxin.kit.chatkit.ui.R.drawable.ic_creation_nothing,
                item.data?.img,
                5
            )
        holder.getView<ImageView>(R.id.iv_role_avatar).circle(
            holder.itemView,
            R.drawable.ic_avatar,
            item.data.params.noticeRole?.msgRoleAvatar
        )
        holder.setText(R.id.tv_name, item.data.params.noticeRole?.msgRoleName)
        holder.setVisible(R.id.tv_button, false)
        // A null time falls back to 0 ms since the epoch before TimeUtils.formatRelativeDate
        // formats it.
        holder.setText(
            com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time,
            TimeUtils.formatRelativeDate(
                Date(item.data.time ?: 0L)
            )
        )
    }
}
