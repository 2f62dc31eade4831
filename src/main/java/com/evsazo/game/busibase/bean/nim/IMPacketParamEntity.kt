/*
 * Models an exchange message whose params carry the target, exchange id, action and sender avatar.
 */
package com.evsazo.game.busibase.bean.nim

class IMPacketParamEntity(

    val data: IMPacketParamData
) : BaseEntity() {


    class IMPacketParamData(
        var params: IMPacketParam
    ) : BaseIMInfo()

    class IMPacketParam : BaseIMParam() {
        var targetAcid: String = ""
        var exchangeId: String = ""
        var act: String = ""
        /**
         * Unlike the string fields above, this has a private setter and stays null unless set
         * inside the class.
         */
        var noticeRole: NoticeRole? = null
            private set
    }

    /**
     * Separate from IMOfficialActivityEntity.NoticeRole; carries only the avatar.
     */
    class NoticeRole(
        val msgRoleAvatar: String,
    )

}
