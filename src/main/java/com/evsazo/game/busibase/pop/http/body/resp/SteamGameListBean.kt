/*
 * Wraps one page of SteamGame entries with paging counts; content may be null.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class SteamGameListBean(
    val content: List<SteamGame>?,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: List<Any>,
    val totalElements: Int,
    val totalPages: Int
)
