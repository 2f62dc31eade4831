/*
 * Holds one community entry with text counts and an optional list of nested post records; the data
 * class declarations supply equality, hashing and copy.
 */
package com.evsazo.game.api.beans.community

data class CommunityHotFeatureItem(
    val discussionNum: String?,
    var follow: Int,
    val followerNum: String?,
    val id: Int,
    val infoVOList: List<InfoVO>?,
    val name: String?,
    val thumbnailPath: String
) {
    data class InfoVO(
        val collectNum: String,
        val communityId: Int,
        val communityName: String,
        val content: String,
        val contentSource: String,
        val id: Int,
        val likeNum: String,
        val nickName: String,
        val pic: String,
        val replyNum: String,
        val sort: Int,
        val title: String,
        val type: Int,
        val updateTime: String
    )
}
