/*
 * Wraps a list of FindVideo items with total and totalpage counts.
 */
package com.evsazo.game.api.beans.splash

data class ZLFindVideoBean(
    val list: List<FindVideo>,
    val total: Int,
    val totalpage: Int
)
