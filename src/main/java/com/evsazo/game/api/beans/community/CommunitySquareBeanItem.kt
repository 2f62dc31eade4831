/*
 * One tag of the community square with the communities listed under it. communityList is nullable,
 * so readers must handle a missing list.
 */
package com.evsazo.game.api.beans.community

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tag of the community square with its communities.
 */
data class CommunitySquareBeanItem(
    val id: Long,
    val tag: String,
    val communityList: List<Community>?
) {
    /**
     * Parcelize lets a community travel in a Bundle; follow and tagName are var so the app can
     * change them in place.
     */
    @Parcelize
    data class Community(
        val postNum: String,
        var follow: Int,
        val followerNum: String,
        val id: Long,
        val name: String,
        val thumbnailPath: String,
        val strPostNum: String,
        val strFollowerNum: String,
        val strDiscussionNum: String,
        var tagName: String
    ) : Parcelable
}
