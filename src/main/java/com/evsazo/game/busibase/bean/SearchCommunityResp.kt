/*
 * Holds one community entry. Counts arrive as strings, and only follow can be reassigned.
 */
package com.evsazo.game.busibase.bean

class SearchCommunityResp(
    val discussionNum: String,
    val strDiscussionNum: String,
    var follow: Int,
    val followerNum: String,
    val strFollowerNum: String,
    val strPostNum: String,
    val postNum: String,
    val id: Long,
    val name: String,
    val thumbnailPath: String
)
