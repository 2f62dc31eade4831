/*
 * Holds one page of game search results, with its paging counters, flags and a nullable content
 * list.
 */
package com.evsazo.game.api.beans.game

data class SearchGameListBean(
    val content: List<WrapperGameTypeBean>?,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: List<Any>,
    val totalElements: Int,
    val totalPages: Int
)
