package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import json.JsonKey

/**
 * The payload sits under the "data" key; favorite is read from "f_sid".
 */
data class GameCommentBean(@JsonKey("data") val data: Data) : BaseBean() {
    data class Data(
        @JsonKey("c_sid") val cSid: Int,
        @JsonKey("f_sid") val favorite: Int,
        @JsonKey("isover") val isover: Int,
        @JsonKey("list") val list: List<ReplyList>,
        @JsonKey("total") val total: Int,
        @JsonKey("total_page") val totalPage: Int,
        @JsonKey("reply_count") val replyCount: Int)  {
        /**
         * goodcount and praise are var so they can change in place; as data class properties they
         * also take part in equals and hashCode.
         */
        data class ReplyList(
            @JsonKey("id") val id: Int,
            @JsonKey("content") val content: String,
            @JsonKey("goodcount") var goodcount: Int,
            @JsonKey("praise") var praise: Int,
            @JsonKey("play") val play: Int,
            @JsonKey("star") val star: Int,
            @JsonKey("replies") val replies: List<Reply>,
            @JsonKey("time") val time: String,
            @JsonKey("user") val user: User
            ) {

            data class Reply(
                @JsonKey("content") val content: String,
                @JsonKey("id") val id: Int,
                @JsonKey("reply_name") val replyName: String,
                @JsonKey("reply_uid") val replyUid: Int,
                @JsonKey("user") val user: User
            )

            /**
             * regionstr is the only User field declared nullable.
             */
            data class User(
                @JsonKey("auth_level") val authLevel: Int,
                @JsonKey("auth_title") val authTitle: String,
                @JsonKey("avatarstr") val avatarstr: String,
                @JsonKey("is_follow") val isFollow: Int,
                @JsonKey("nickname") val nickname: String,
                @JsonKey("regionstr") val regionstr: String?,
                @JsonKey("uid") val uid: String,
                @JsonKey("app_level") val userLevel: Int
            )
        }
    }
}
