/*
 * Pairs a list of ContentItem entries with a count that is kept as a String.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

data class StrLikeBean(
    val myTabGridConfigs: List<ContentItem>,
    val strLikeNum: String
)
