/*
 * Pairs a list of HomeRecommendBean items with four Int paging counters.
 */
package com.evsazo.game.api.beans.splash

data class TopicDetailsListBean(
    val content: List<HomeRecommendBean>,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
