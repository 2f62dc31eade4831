/*
 * Maps the JSON of an article comment page for Gson. ArticleCommentBean extends BaseBean and
 * carries one Data, which holds the paging and favorite flags and a list of top-level comments.
 * Each comment holds its nested replies and its author, and each reply has its own author, both
 * using the shared User type. Every key is bound by @SerializedName, so Kotlin names can differ
 * from the JSON keys, as app_level maps to userLevel.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

//文章评论
data class ArticleCommentBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {

    /**
     * This is the page-level payload. favorite and isover are 1/0 integer flags rather than
     * booleans, so callers compare them against 1. total, totalPage and totalUid are kept as they
     * arrive, with no check against the size of list.
     */
    data class Data(
        @SerializedName("c_sid")
        val cSid: Int,
        @SerializedName("f_sid")
        val fSid: Int,
        @SerializedName("favorite")
        val favorite: Int,//是否收藏 1-是 0-否
        @SerializedName("isover")
        val isover: Int,//是否加载完毕 1-是 0-否
        @SerializedName("list")
        val list: List<ReplyList>,
        @SerializedName("total_uid")
        val totalUid: Int,//发贴总数
        @SerializedName("total")
        val total: Int,
        @SerializedName("total_page")
        val totalPage: Int,
    ) {

        /**
         * This is one top-level comment. goodcount and praise are the only var fields in this
         * file, so they can be changed on the parsed object without copying it. Nothing ties the
         * two together, so changing praise from 0 to 1 leaves goodcount unchanged unless it is set
         * too.
         */
        data class ReplyList(
            @SerializedName("pic")
            val pic: List<String>,
            @SerializedName("badcount")
            val badcount: Int,
            @SerializedName("content")
            val content: String,
            @SerializedName("goodcount")
            var goodcount: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("position")
            val position: Int,
            @SerializedName("praise")
            var praise: Int,//用户是否点赞 1是0否
            @SerializedName("pubdate_at")
            val pubdateAt: Int,
            @SerializedName("replies")
            val replies: List<Reply>,
            @SerializedName("time")
            val time: String,
            @SerializedName("user")
            val user: User
        ) {

            /**
             * This is a reply nested under a comment. Unlike ReplyList, all of its fields are val,
             * so its praise or goodcount can change only through copy(). It also has no pic list
             * and no position.
             */
            data class Reply(
                @SerializedName("badcount")
                val badcount: Int,
                @SerializedName("content")
                val content: String,
                @SerializedName("goodcount")
                val goodcount: Int,
                @SerializedName("id")
                val id: Int,
                @SerializedName("praise")
                val praise: Int,//用户是否点赞 1是0否
                @SerializedName("pubdate_at")
                val pubdateAt: Int,
                @SerializedName("reply_name")
                val replyName: String,
                @SerializedName("reply_uid")
                val replyUid: Int,//被回复的人ID
                @SerializedName("time")
                val time: String,
                @SerializedName("user")
                val user: User
            )

            /**
             * Holds the author data shared by comments and replies. uid and threads are Strings,
             * while the other counts such as fans are Int, so comparing uid with an Int id needs a
             * conversion.
             */
            data class User(
                @SerializedName("app_cardset")
                val appCardset: Int,//签约头像 1是0否
                @SerializedName("auth_level")
                val authLevel: Int,//认证信息0-3
                @SerializedName("auth_title")
                val authTitle: String,//认证信息
                @SerializedName("avatarstr")
                val avatarstr: String,
                @SerializedName("fans")
                val fans: Int,
                @SerializedName("follows")
                val follows: Int,//关注
                @SerializedName("gender")
                val gender: Int,
                @SerializedName("is_follow")
                val isFollow: Int,//用户是否关注 1是0否
                @SerializedName("nickname")
                val nickname: String,
                @SerializedName("regionstr")
                val regionstr: String,
                @SerializedName("threads")
                val threads: String,
                @SerializedName("uid")
                val uid: String,
                @SerializedName("app_level")
                val userLevel: Int
            )
        }
    }
}
