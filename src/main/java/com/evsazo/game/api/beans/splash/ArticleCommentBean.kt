package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

//文章评论
data class ArticleCommentBean(
    @c_2("data")
    val data: Data
) : BaseBean() {

    /**
     * favorite and isover are 1 or 0 flags; list holds top-level comments, each with its own
     * replies.
     */
    data class Data(
        @c_2("c_sid")
        val cSid: Int,
        @c_2("f_sid")
        val fSid: Int,
        @c_2("favorite")
        val favorite: Int,//是否收藏 1-是 0-否
        @c_2("isover")
        val isover: Int,//是否加载完毕 1-是 0-否
        @c_2("list")
        val list: List<ReplyList>,
        @c_2("total_uid")
        val totalUid: Int,//发贴总数
        @c_2("total")
        val total: Int,
        @c_2("total_page")
        val totalPage: Int,
    ) {

        /**
         * goodcount and praise are var so a listed comment can be updated in place, while the
         * matching fields in Reply are val and a changed reply needs a copy() instead. praise
         * holds 1 or 0.
         */
        data class ReplyList(
            @c_2("pic")
            val pic: List<String>,
            @c_2("badcount")
            val badcount: Int,
            @c_2("content")
            val content: String,
            @c_2("goodcount")
            var goodcount: Int,
            @c_2("id")
            val id: Int,
            @c_2("position")
            val position: Int,
            @c_2("praise")
            var praise: Int,//用户是否点赞 1是0否
            @c_2("pubdate_at")
            val pubdateAt: Int,
            @c_2("replies")
            val replies: List<Reply>,
            @c_2("time")
            val time: String,
            @c_2("user")
            val user: User
        ) {

            /**
             * replyUid is an Int but User.uid is a String, so matching a reply to its target user
             * needs a conversion on one side.
             */
            data class Reply(
                @c_2("badcount")
                val badcount: Int,
                @c_2("content")
                val content: String,
                @c_2("goodcount")
                val goodcount: Int,
                @c_2("id")
                val id: Int,
                @c_2("praise")
                val praise: Int,//用户是否点赞 1是0否
                @c_2("pubdate_at")
                val pubdateAt: Int,
                @c_2("reply_name")
                val replyName: String,
                @c_2("reply_uid")
                val replyUid: Int,//被回复的人ID
                @c_2("time")
                val time: String,
                @c_2("user")
                val user: User
            )

            /**
             * The same User shape is shared by top-level comments and nested replies. authLevel
             * runs from 0 to 3.
             */
            data class User(
                @c_2("app_cardset")
                val appCardset: Int,//签约头像 1是0否
                @c_2("auth_level")
                val authLevel: Int,//认证信息0-3
                @c_2("auth_title")
                val authTitle: String,//认证信息
                @c_2("avatarstr")
                val avatarstr: String,
                @c_2("fans")
                val fans: Int,
                @c_2("follows")
                val follows: Int,//关注
                @c_2("gender")
                val gender: Int,
                @c_2("is_follow")
                val isFollow: Int,//用户是否关注 1是0否
                @c_2("nickname")
                val nickname: String,
                @c_2("regionstr")
                val regionstr: String,
                @c_2("threads")
                val threads: String,
                @c_2("uid")
                val uid: String,
                @c_2("app_level")
                val userLevel: Int
            )
        }
    }
}
