/*
 * Holds a list of topic entries, with no paging totals alongside.
 */
package com.evsazo.game.api.beans.bbs

data class BBSSubTypeListDataBean(
    val list: List<BBSSubTypeListData>
)
