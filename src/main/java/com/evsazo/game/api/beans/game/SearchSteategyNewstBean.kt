/*
 * Holds a page of strategy search results, each entry reduced to an id and title.
 */
package com.evsazo.game.api.beans.game

data class SearchSteategyNewstBean(
    val content: List<StreategyBean>?,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
){
    data class StreategyBean(
        val id: Int,
        val title: String
    )
}
