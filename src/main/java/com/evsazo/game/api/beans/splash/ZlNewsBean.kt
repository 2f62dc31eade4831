/*
 * Wraps a list of ZlNews items with total and totalpage counts.
 */
package com.evsazo.game.api.beans.splash

data class ZlNewsBean(
    val list: List<ZlNews>,
    val total: Int,
    val totalpage: Int
)
