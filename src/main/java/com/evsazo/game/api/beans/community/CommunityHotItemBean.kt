/*
 * Carries a hot-list content entry with text counts and an optional community list, and can be
 * used wherever ContentItem is expected.
 */
package com.evsazo.game.api.beans.community

import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

data class CommunityHotItemBean(
    val contentHeat: String? = "",

    val strLikeNum: String? = "",
    val hotSwitch: Int?,
    val strReplyNum: String?,
    val communityList: List<Community>?
) : ContentItem() {
    data class Community(
        val id: Int,
        val name: String,
        val pic: String,
        val gameId: Long,
        val thumbnailPath: String
    )


}
