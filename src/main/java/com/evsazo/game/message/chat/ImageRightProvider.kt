/*
 * Binds a sent image row for ChatType.IMAGE_RIGHT. The base provider binds first, then the avatar,
 * then the image. The image source is the local path when one is set, otherwise imgUrl.
 */
package com.evsazo.game.message.chat

import android.widget.ImageView
import cn.smssdk.gui.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.busibase.view.circle
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.message.constant.IM1C2CChat
import app.util2.DisplayUtils

class ImageRightProvider : ChatTimeProvider<IM1C2CChat>() {
    override val itemViewType = ChatType.IMAGE_RIGHT.type
    override val layoutId = R.layout.item_image_right

    override fun convert(helper: BaseViewHolder, item: IM1C2CChat) {
        super.convert(helper, item)
        helper.getView<ImageView>(R.id.iv_avatar)
            .circle(
                helper.itemView.context,
                com.netease.yunxin.kit.chatkit.ui.R.drawable.img_placeholder_circle,
                item.data?.avatar
            )
        // isNullOrEmpty also covers a missing data object, because item.data?.localPath is then
        // null. In that case the imgUrl branch runs and passes null as the URL, and an empty path
        // counts as absent in the same way.
        if (item.data?.localPath.isNullOrEmpty()) {
            helper.getView<ImageView>(R.id.iv_chat_img)
                .corner(
                    helper.itemView.context,
                    com.netease.yunxin.kit.chatkit.ui.R.drawable.img_placeholder,
                    item.data?.imgUrl,
                    DisplayUtils.dpToPx(helper.itemView.context, 8f).toInt()
                )
        } else {
            // The local path wins over imgUrl even when both are set.
            helper.getView<ImageView>(R.id.iv_chat_img)
                .corner(
                    helper.itemView.context,
                    com.netease.yunxin.kit.chatkit.ui.R.drawable.img_placeholder,
                    item.data?.localPath,
                    DisplayUtils.dpToPx(helper.itemView.context, 8f).toInt()
                )
        }
    }
}
