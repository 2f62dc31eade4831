/*
 * Models an official activity message: the entity wraps data that adds params, holding a notice
 * id, a sender role and a jump item, to the shared message fields.
 */
package com.evsazo.game.busibase.bean.nim

import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

class IMOfficialActivityEntity(

    val data: IMOfficialActivityEntityData
) : BaseEntity() {

    class IMOfficialActivityEntityData(
        val params: IMOfficialActivityParams
    ) : BaseIMInfo()

    class IMOfficialActivityParams() {
        /**
         * Private setters leave these readable but not settable from outside; noticeId defaults to
         * 0 and the other two to null.
         */
        var noticeId: Long = 0
            private set
        var noticeRole: NoticeRole? = null
            private set
        var commonJump : ContentItem? = null
            private set
    }

    class NoticeRole(
        val id: Long,
        val msgRoleName: String,
        val msgRoleAvatar: String
    )

}
