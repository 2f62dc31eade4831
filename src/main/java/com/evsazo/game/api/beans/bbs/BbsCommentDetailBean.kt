/*
 * Holds a list of BbsCommentBean items together with total and totalpage integers.
 */
package com.evsazo.game.api.beans.bbs

data class BbsCommentDetailBean(
    val list: List<BbsCommentBean>,
    val total: Int,
    val totalpage: Int
)
