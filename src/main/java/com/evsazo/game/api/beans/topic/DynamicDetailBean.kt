package com.evsazo.game.api.beans.topic

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

//动态详情
data class DynamicDetailBean(
    @SerializedName("data")
    val `data`: Data
) : BaseBean() {
    /**
     * Each SerializedName gives the wire name, so a property can be renamed (pubdateAt reads pubdate_at)
     * only while its key stays. zan and iszan are var so they can change after parsing.
     */
    data class Data(
        @SerializedName("author")
        val author: Author,
        @SerializedName("body")
        val body: String,//正文
        @SerializedName("collect")
        val collect: Int,//收藏数
        @SerializedName("comment")
        val comment: Int,//回复数
        @SerializedName("id")
        val id: Int,//动态id
        @SerializedName("ispass")
        val ispass: Int,
        @SerializedName("morepic")
        val morepic: List<String>,//图片
        @SerializedName("pubdate_at")
        val pubdateAt: Int,
        @SerializedName("topic_id")
        val topicId: Int,
        @SerializedName("zan")
        var zan: Int,//赞数
        @SerializedName("iszan")
        var iszan: Int//是否已赞
    ) {
        /**
         * hasFollow is the only var here, so it can change after parsing; values run 0 to 3 as
         * listed.
         */
        data class Author(
            @SerializedName("avatarstr")
            val avatarstr: String,//头像地址
            @SerializedName("nickname")
            val nickname: String,//昵称
            @SerializedName("uid")
            val uid: Int,//动态发布者id
            @SerializedName("app_level")
            val appLevel: Int,//等级
            /*0：未关注（显示关注）
        1：已关注好友（显示已关注）
        2：已关注（显示互相关注）
        3：本人（不显示）
    */
            @SerializedName("hasFollow")
            var hasFollow: Int//是够关注
        )
    }
}
