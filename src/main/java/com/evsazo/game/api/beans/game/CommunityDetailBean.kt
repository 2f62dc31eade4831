/*
 * Maps a community post response for Gson, with the top-level data field holding the post and the
 * post nesting its author. SerializedName fixes each JSON key, so Kotlin names such as pubdateAt
 * and appLevel can differ from their keys.
 */
package com.evsazo.game.api.beans.game

import com.google.gson.annotations.SerializedName
import com.evsazo.game.api.beans.BaseBean

data class CommunityDetailBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {
    /**
     * Only zan and iszan are var here, so those two can be reassigned after parsing.
     */
    data class Data(
        @SerializedName("author")
        val author: Author,
        @SerializedName("body")
        val body: String,
        @SerializedName("collect")
        val collect: Int,
        @SerializedName("comment")
        val comment: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("ispass")
        val ispass: Int,
        @SerializedName("morepic")
        val morepic: List<String>,
        @SerializedName("pubdate_at")
        val pubdateAt: Int,
        @SerializedName("unity_id")
        val unity_id: Int,
        @SerializedName("zan")
        var zan: Int,
        @SerializedName("iszan")
        var iszan: Int
    ) {
        /**
         * hasFollow arrives as an Int, not a Boolean.
         */
        data class Author(
            @SerializedName("avatarstr")
            val avatarstr: String,
            @SerializedName("nickname")
            val nickname: String,
            @SerializedName("uid")
            val uid: Int,
            @SerializedName("app_level")
            val appLevel: Int,
            @SerializedName("hasFollow")
            val hasFollow: Int
        )
    }
}
