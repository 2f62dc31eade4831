/*
 * Binds a sent text row for ChatType.TXT_RIGHT. After the base binding it shows the message text
 * and passes avatar to circle with a round placeholder.
 */
package com.evsazo.game.message.chat

import android.widget.ImageView
import cn.smssdk.gui.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.busibase.view.circle
import com.evsazo.game.message.constant.IM1C2CChat

class TextRightProvider : ChatTimeProvider<IM1C2CChat>() {
    override val itemViewType = ChatType.TXT_RIGHT.type
    override val layoutId = R.layout.item_txt_right

    override fun convert(helper: BaseViewHolder, item: IM1C2CChat) {
        super.convert(helper, item)
        // A null data object or a null message goes to setText as null, and no fallback text is
        // set.
        helper.setText(R.id.tv_content, item.data?.message)
        helper.getView<ImageView>(R.id.iv_avatar)
            .circle(
                helper.itemView.context,
                com.netease.yunxin.kit.chatkit.ui.R.drawable.img_placeholder_circle,
                item.data?.avatar
            )
    }
}
