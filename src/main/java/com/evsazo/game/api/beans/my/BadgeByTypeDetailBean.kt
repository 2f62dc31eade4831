/*
 * Describes one badge by icon, id, level, name, type and display status, with optional nested Task
 * entries.
 */
package com.evsazo.game.api.beans.my

data class BadgeByTypeDetailBean(
    val badgeIcon: String,
    val badgeId: Int,
    val badgeLevel: Int,
    val badgeName: String,
    val badgeType: Int,
    val createTime: Long?,
    val displayStatus: Int,
    val taskList: List<Task>?
) {
    /**
     * The zero defaults apply only when a caller leaves those arguments out, and null is still
     * accepted.
     */
    data class Task(
        val tabValue: String,
        val taskDesc: String,
        val taskStatus: Boolean,
        val targetValue: Int? = 0,
        val currentValue: Int? = 0
    )
}
