/*
 * Binds a received text row for ChatType.TXT_LEFT. After the base binding it sets the message text
 * and hands toAvatar to circle with a round placeholder.
 */
package com.evsazo.game.message.chat

import android.widget.ImageView
import cn.smssdk.gui.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.busibase.view.circle
import com.evsazo.game.message.constant.IM1C2CChat

class TextLeftProvider : ChatTimeProvider<IM1C2CChat>() {
    override val itemViewType = ChatType.TXT_LEFT.type
    override val layoutId = R.layout.item_txt_left

    override fun convert(helper: BaseViewHolder, item: IM1C2CChat) {
        super.convert(helper, item)
        helper.setText(R.id.tv_content, item.data?.message)
        // This row reads toAvatar, while the sent text row and both image rows read avatar.
        helper.getView<ImageView>(R.id.iv_avatar)
            .circle(
                helper.itemView.context,
                com.netease.yunxin.kit.chatkit.ui.R.drawable.img_placeholder_circle,
                item.data?.toAvatar
            )
    }
}
