package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class ReplyNewsBean(
    @field:SerializedName("data") val `data`: Data
) : BaseBean() {
    data class Data(
        @field:SerializedName("list") val list: List<News>,
        @field:SerializedName("total") val total: Int,
        @field:SerializedName("total_page") val totalPage: Int
    ) {
        /**
         * Several property names differ from their keys: isread, created_at and avatarstr. Keep
         * the SerializedName value matching the payload when renaming. createdTime is a Long, so values
         * beyond Int range still fit.
         */
        data class News(
            @field:SerializedName("arcurl") val arcurl: String,
            @field:SerializedName("click") val click: Int,
            @field:SerializedName("id") val id: Int,
            @field:SerializedName("litpic") val litpic: String,
            @field:SerializedName("showtype") val showtype: Int,
            @field:SerializedName("isread") val isRead: Int,
            @field:SerializedName("msg") val msg: String,
            @field:SerializedName("title") val title: String,
            @field:SerializedName("type") val type: String,
            @field:SerializedName("webviewurl") val webviewurl: String,
            @field:SerializedName("created_at") val createdTime: Long,
            @field:SerializedName("msg_type") val msgType: Int,
            @field:SerializedName("nickname") val nickname: String,
            @field:SerializedName("avatarstr") val avatar: String,


            )
    }
}
