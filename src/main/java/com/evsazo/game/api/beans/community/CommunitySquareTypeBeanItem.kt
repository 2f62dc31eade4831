package com.evsazo.game.api.beans.community

/**
 * One page of the communities under one square tag.
 */
data class CommunitySquareTypeBeanItem(
    val content: List<CommunitySquareBeanItem.Community>,
    val totalPages: Int
)
