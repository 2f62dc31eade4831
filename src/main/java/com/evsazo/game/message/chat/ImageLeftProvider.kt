/*
 * Binds a received image row for ChatType.IMAGE_LEFT. After the base provider's binding, the
 * sender's avatar goes to circle and the remote imgUrl goes to corner, each with a placeholder
 * drawable. No local path is checked here.
 */
package com.evsazo.game.message.chat

import android.widget.ImageView
import cn.smssdk.gui.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.busibase.view.circle
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.message.constant.IM1C2CChat
import app.util2.DisplayUtils

class ImageLeftProvider : ChatTimeProvider<IM1C2CChat>() {
    override val itemViewType = ChatType.IMAGE_LEFT.type
    override val layoutId = R.layout.item_image_left

    override fun convert(helper: BaseViewHolder, item: IM1C2CChat) {
        super.convert(helper, item)
        helper.getView<ImageView>(R.id.iv_avatar)
            .circle(
                helper.itemView.context,
                com.netease.yunxin.kit.chatkit.ui.R.drawable.img_placeholder_circle,
                item.data?.avatar
            )

        // The corner value is 8 dp run through dpToPx, and toInt truncates it, so 10.5 px becomes
        // 10.
        helper.getView<ImageView>(R.id.iv_chat_img)
            .corner(
                helper.itemView.context,
                com.netease.yunxin.kit.chatkit.ui.R.drawable.img_placeholder,
                item.data?.imgUrl,
                DisplayUtils.dpToPx(helper.itemView.context, 8f).toInt()
            )
    }
}
