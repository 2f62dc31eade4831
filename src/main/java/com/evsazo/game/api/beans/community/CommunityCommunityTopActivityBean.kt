/*
 * Describes a top community activity and extends ContentItem, so it can be handled as a content
 * item; the community ids, images and names arrive as three separate lists.
 */
package com.evsazo.game.api.beans.community

import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

data class CommunityCommunityTopActivityBean(
    val communityId: List<Int>,
    val communityImage: List<String>,
    val communityName: List<String>,
    val pageTag: String,
    val pageTagBackColor: String,
    val pageTagColor: String,
    val pageTagId: Int,
    val showType: Int,
    val showTypeName: String,
    val icon: String,
    val name: String
) : ContentItem()
