/*
 * Carries one reply record as a plain constructor-only class with no behavior of its own.
 */
package com.evsazo.game.api.beans.community

/**
 * Not a data class, so instances compare by reference; opFlag defaults to 0, and showMore, opFlag,
 * commentUid, commentNickName and the badge fields stay mutable.
 */
class CommunityMoreReplyBean(
        val avatar: String,
        var commentNickName: String?,
        val content: String,
        val id: Int,
        val nickName: String,
        val replyId: Int,
        val createTime: String?,
        val userId: Int,
        var showMore: Boolean,
        val ipRegion: String?,
        var opFlag: Int = 0,
        var commentUid: Int,
        var badgeName: String?,
        var badgeIcon: String?,
        var badgeMinIcon: String?,
        var badgeId: Int?
)
