/*
 * Holds one page of results: a nullable list of hot feature items, plus the page's number, size
 * and counts, and flags for empty, first and last pages.
 */
package com.evsazo.game.api.beans.community

data class CommunityCollectBean(
    val content: CommunityHotFeatureBean?,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val pageable: Pageable,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
) {
    /**
     * Offset and size of the requested page, with flags telling whether paging applies.
     */
    data class Pageable(
        val offset: Int,
        val pageNumber: Int,
        val pageSize: Int,
        val paged: Boolean,
        val unpaged: Boolean
    )

    data class SortX(
        val empty: Boolean,
        val sorted: Boolean,
        val unsorted: Boolean
    )
}
