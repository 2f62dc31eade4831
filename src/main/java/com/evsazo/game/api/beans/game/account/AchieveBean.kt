/*
 * One achievement record; is_achieve is an Int flag and achieve_time may be null.
 */
package com.evsazo.game.api.beans.game.account

data class AchieveBean(
        val description: String,
        val icon: String,
        val id: Int,
        val is_achieve: Int,
        val achieve_time: String?,
        val name: String
)
