/*
 * Maps reply JSON onto Kotlin data classes with Gson: a reply carries its author, pictures and
 * nested sub-replies, and each sub-reply also names the author it answers. Alternate keys let one
 * class read payloads that use either "user" or "author", or either "content" or "body". Only
 * iszan and zan are var, so the like state and count can change after parsing.
 */
package com.evsazo.game.api.beans.reply

import com.google.gson.annotations.SerializedName

/**
 * Here "praise" fills iszan and "goodcount" fills zan, while SubReply reads both keys into their
 * own fields. If a payload holds both a primary and an alternate key, Gson keeps the last one
 * read.
 */
data class Reply(
    @SerializedName(value = "author", alternate = ["user"])
    val author: Author,
    @SerializedName(value = "body", alternate = ["content"])
    val body: String,
    @SerializedName("comment")
    val comment: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("ispass")
    val ispass: Int,
    @SerializedName("iszan", alternate = ["praise"])
    var iszan: Int,
    @SerializedName("morepics")
    val morepics: List<String>,
    @SerializedName("pubdate_at")
    val pubdateAt: Int,
    @SerializedName("reply_count")
    val replyCount: Int,
    @SerializedName("reply_list", alternate = ["replies"])
    val replyList: List<SubReply>,
    @SerializedName("unitypost_id")
    val unitypostId: Int,
    @SerializedName("zan", alternate = ["goodcount"])
    var zan: Int
) {
    /**
     * regionstr has no annotation, so Gson matches the key "regionstr" by its field name.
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
        val regionstr: String?
    )


    /**
     * Only toString is overridden, so equals, hashCode and copy stay generated.
     */
    data class SubReply(
        @SerializedName("author", alternate = ["user"])
        val author: Author,
        @SerializedName("body", alternate = ["content"])
        val body: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("ispass")
        val ispass: Int,
        @SerializedName("isreply")
        val isreply: Int,
        @SerializedName("original_author")
        val originalAuthor: OriginalAuthor,
        @SerializedName("pubdate_at")
        val pubdateAt: Int,
        @SerializedName("reply_name")
        val replyName: String,
        @SerializedName("praise")
        val praise: Int,
        @SerializedName("goodcount")
        val goodcount: Int
    ) {

        // Labelled "Reply" in its text form
        override fun toString(): String =
            "Reply(author=$author, body=$body, id=$id, ispass=$ispass, isreply=$isreply, " +
                "originalAuthor=$originalAuthor, pubdateAt=$pubdateAt, replyName=$replyName, " +
                "praise=$praise, goodcount=$goodcount)"

        /**
         * Keeps only the nickname and uid of the author being answered.
         */
        data class OriginalAuthor(
            @SerializedName("nickname")
            val nickname: String,
            @SerializedName("uid")
            val uid: Int
        )

    }
}
