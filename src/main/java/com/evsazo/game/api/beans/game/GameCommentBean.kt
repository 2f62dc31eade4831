/*
 * Models one page of game comments as Gson parses it: Data's list holds top-level comments, each
 * carrying its nested replies, and comments and replies embed the same User type. SerializedName
 * maps the JSON's snake_case keys onto the Kotlin names.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class GameCommentBean(@SerializedName("data") val data: Data) : BaseBean() {
    /**
     * Gson builds these data classes without calling their constructors, so a key absent from the
     * JSON can leave even a non-null property such as list null at runtime.
     */
    data class Data(
        @SerializedName("c_sid") val cSid: Int,
        @SerializedName("f_sid") val favorite: Int,
        @SerializedName("isover") val isover: Int,
        @SerializedName("list") val list: List<ReplyList>,
        @SerializedName("total") val total: Int,
        @SerializedName("total_page") val totalPage: Int,
        @SerializedName("reply_count") val replyCount: Int)  {
        /**
         * goodcount and praise are var, so a parsed comment can be updated in place; the other
         * properties are fixed after parsing.
         */
        data class ReplyList(
            @SerializedName("id") val id: Int,
            @SerializedName("content") val content: String,
            @SerializedName("goodcount") var goodcount: Int,
            @SerializedName("praise") var praise: Int,
            @SerializedName("play") val play: Int,
            @SerializedName("star") val star: Int,
            @SerializedName("replies") val replies: List<Reply>,
            @SerializedName("time") val time: String,
            @SerializedName("user") val user: User
            ) {

            data class Reply(
                @SerializedName("content") val content: String,
                @SerializedName("id") val id: Int,
                @SerializedName("reply_name") val replyName: String,
                @SerializedName("reply_uid") val replyUid: Int,
                @SerializedName("user") val user: User
            )

            /**
             * Shared by comments and replies; regionstr is its only property declared nullable,
             * and app_level is read into userLevel.
             */
            data class User(
                @SerializedName("auth_level") val authLevel: Int,
                @SerializedName("auth_title") val authTitle: String,
                @SerializedName("avatarstr") val avatarstr: String,
                @SerializedName("is_follow") val isFollow: Int,
                @SerializedName("nickname") val nickname: String,
                @SerializedName("regionstr") val regionstr: String?,
                @SerializedName("uid") val uid: String,
                @SerializedName("app_level") val userLevel: Int
            )
        }
    }
}
