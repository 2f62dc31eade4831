package com.evsazo.game.api.beans.topic

import com.evsazo.game.api.beans.BaseBean
import json.JsonKey

//动态详情
data class DynamicDetailBean(
    @JsonKey("data")
    val `data`: Data
) : BaseBean() {
    /**
     * Each JsonKey gives the wire name, so a property can be renamed (pubdateAt reads pubdate_at)
     * only while its key stays. zan and iszan are var so they can change after parsing.
     */
    data class Data(
        @JsonKey("author")
        val author: Author,
        @JsonKey("body")
        val body: String,//正文
        @JsonKey("collect")
        val collect: Int,//收藏数
        @JsonKey("comment")
        val comment: Int,//回复数
        @JsonKey("id")
        val id: Int,//动态id
        @JsonKey("ispass")
        val ispass: Int,
        @JsonKey("morepic")
        val morepic: List<String>,//图片
        @JsonKey("pubdate_at")
        val pubdateAt: Int,
        @JsonKey("topic_id")
        val topicId: Int,
        @JsonKey("zan")
        var zan: Int,//赞数
        @JsonKey("iszan")
        var iszan: Int//是否已赞
    ) {
        /**
         * hasFollow is the only var here, so it can change after parsing; values run 0 to 3 as
         * listed.
         */
        data class Author(
            @JsonKey("avatarstr")
            val avatarstr: String,//头像地址
            @JsonKey("nickname")
            val nickname: String,//昵称
            @JsonKey("uid")
            val uid: Int,//动态发布者id
            @JsonKey("app_level")
            val appLevel: Int,//等级
            /*0：未关注（显示关注）
        1：已关注好友（显示已关注）
        2：已关注（显示互相关注）
        3：本人（不显示）
    */
            @JsonKey("hasFollow")
            var hasFollow: Int//是够关注
        )
    }
}
