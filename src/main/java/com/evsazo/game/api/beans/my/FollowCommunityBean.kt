/*
 * Gson-mapped response for a paged list of communities: the bean wraps a Data page holding the
 * community list and its total and page counts. Each CommunityBean carries one community's counts
 * and a follow flag.
 */
package com.evsazo.game.api.beans.my

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class FollowCommunityBean(
    @SerializedName("data")
    val `data`: Data
) : BaseBean() {
    /**
     * totalPage is filled from either the total_page or the totalPages key.
     */
    data class Data(
        @SerializedName("content")
        val content: List<CommunityBean>,
        @SerializedName("total")
        val total: Int,
        @SerializedName("total_page", alternate = ["totalPages"])
        val totalPage: Int
    ) {
        /**
         * The str-prefixed fields have no annotation, so Gson matches them by their own names, and
         * hasFollow is a var so it can be changed in place.
         */
        data class CommunityBean(
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String,
            @SerializedName("thumbnailPath")
            val thumbnailPath: String,
            @SerializedName("postNum")
            val postNum: String,
            @SerializedName("followerNum")
            val followerNum: String,

            val strPostNum: String?,
            val strFollowerNum: String?,
            val strDiscussionNum: String?,
            var hasFollow: Boolean
        )
    }
}
