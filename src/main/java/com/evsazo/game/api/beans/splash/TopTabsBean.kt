/*
 * Holds one tab's name, type, value and id as fixed values.
 */
package com.evsazo.game.api.beans.splash

data class TopTabsBean(
    val name: String,
    val type: String,
    val value: String,
    val id: Int
)
