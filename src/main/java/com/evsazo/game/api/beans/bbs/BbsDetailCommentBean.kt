/*
 * Holds one page of BbsCommentBean entries with the total and totalpage counts.
 */
package com.evsazo.game.api.beans.bbs

data class BbsDetailCommentBean(
    val list: List<BbsCommentBean>,
    val total: Int,
    val totalpage: Int
)
