/*
 * Describes a badge result: a badge count, the icon and id of the displayed badge, and a list of
 * the user's latest badges.
 */
package com.evsazo.game.api.beans.my

data class ReceiveBadgeBean(
    val badgeNum: Int,
    val displayBadgeIcon: String,
    val displayBadgeId: Int,
    val userLatestBadgeList: List<UserLatestBadge>
) {

    /**
     * Every field here is nullable, so a missing value arrives as null.
     */
    data class UserLatestBadge(
        val badgeIcon: String?,
        val badgeId: Int?,
        val badgeLevel: Int?,
        val badgeName: String?,
        val badgeType: Int?,
        val createTime: Long?,
        val displayStatus: Int?,
        val userNum: Int?
    )
}
