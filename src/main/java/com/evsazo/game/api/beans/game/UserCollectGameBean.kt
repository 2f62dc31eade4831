/*
 * One page of WrapperGameTypeBean entries, with page number, size and totals.
 */
package com.evsazo.game.api.beans.game

data class UserCollectGameBean(
    val content: List<WrapperGameTypeBean>,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
