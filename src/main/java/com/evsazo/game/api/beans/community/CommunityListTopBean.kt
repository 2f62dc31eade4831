/*
 * Holds the header data for one community as a data class: identifiers, counts kept as strings,
 * optional preformatted count strings, flags and a nullable list of ContentItem recommendations.
 */
package com.evsazo.game.api.beans.community

import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

/**
 * Equality, hashCode and copy cover all seventeen constructor properties; follow is the only var,
 * so it can be changed in place without copying.
 */
data class CommunityListTopBean(
        val aid: Int,
        val arcurl: String,
        var follow: Int,
        val followerNum: String,
        val id: Long,
        val name: String,
        val postNum: String,
        val showType: Int,
        val thumbnailPath: String,
        val strPostNum:String?,
        val strFollowerNum:String?,
        val strDiscussionNum:String?,
        val recommendList:List<ContentItem>?,
        val gameId: Int,
        val newsStatus:Boolean,
        val strategyStatus:Boolean,
        val steamid:Long
)
