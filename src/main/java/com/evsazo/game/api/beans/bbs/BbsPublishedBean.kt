/*
 * Holds one page of published posts plus total item and page counts.
 */
package com.evsazo.game.api.beans.bbs

data class BbsPublishedBean(
    val list: List<PublishedBean>,
    val total: Int,
    val totalpage: Int
)
