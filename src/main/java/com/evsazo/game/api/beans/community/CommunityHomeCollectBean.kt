/*
 * One collected community entry with ids, link, display type and thumbnail.
 */
package com.evsazo.game.api.beans.community

data class CommunityHomeCollectBean(
    val aid: Int,
    val arcurl: String,
    val id: Int,
    val name: String,
    val showType: Int,
    val thumbnailPath: String
)
