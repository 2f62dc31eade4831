/*
 * Holds an optional list of NewsDetailsBean items alongside counts, sort entries and
 * first/last/empty flags.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class ArticleListBean(
    val content: List<NewsDetailsBean>?,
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
