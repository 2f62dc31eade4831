/*
 * Holds a one-to-one chat item whose retCode is set to ChatConstants' 200 during construction. The
 * providers read its nullable data with safe calls.
 */
package com.evsazo.game.message.constant

import com.evsazo.game.message.chat.ChatType

class IM1C2CChat : BaseEntity() {
    var data: IM1C2CChatData? = null

    init {
        retCode = ChatConstants.getSuccessCode()
    }

    class IM1C2CChatData : BaseIMInfo() {
        /**
         * New data starts as TXT_UNKNOWN until a type is assigned.
         */
        var chatType = ChatType.TXT_UNKNOWN
        var message: String? = null
        var imgUrl: String? = null
        var messageTime = 0L

        var receiveId: String? = null
        var toNickName: String? = null
        var toAvatar: String? = null

        //本地图片路径，非空时优先于imgUrl展示
        var localPath: String? = null
    }
}
