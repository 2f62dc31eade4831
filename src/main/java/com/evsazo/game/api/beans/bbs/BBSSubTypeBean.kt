/*
 * Wraps one page of boards together with the total count and page count.
 */
package com.evsazo.game.api.beans.bbs

data class BBSSubTypeBean(
    val list: List<BBSSubType>,
    val total: Int,
    val totalpage: Int
)
