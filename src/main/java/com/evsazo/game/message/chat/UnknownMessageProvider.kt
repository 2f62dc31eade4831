/*
 * Binds rows of ChatType.TXT_UNKNOWN. After the base binding it shows one fixed Chinese tip asking
 * the user to upgrade, and it ignores the item's data.
 */
package com.evsazo.game.message.chat

import cn.smssdk.gui.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.message.constant.IM1C2CChat

class UnknownMessageProvider : ChatTimeProvider<IM1C2CChat>() {
    override val itemViewType = ChatType.TXT_UNKNOWN.type
    override val layoutId = R.layout.item_unknown_msg

    override fun convert(helper: BaseViewHolder, item: IM1C2CChat) {
        super.convert(helper, item)
        helper.setText(R.id.tv_tips, "无法查看该消息，请尝试升级最新版本")
    }
}
