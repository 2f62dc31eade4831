/*
 * Holds one page of GamePreferList batches, with the counters and the first, last and empty flags
 * that tell where this page sits in the whole result.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class GamePreferListBean(
    val content: List<GamePreferList>?,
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
