package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import json.JsonKey

data class ReplyNewsBean(
    @field:JsonKey("data") val `data`: Data
) : BaseBean() {
    data class Data(
        @field:JsonKey("list") val list: List<News>,
        @field:JsonKey("total") val total: Int,
        @field:JsonKey("total_page") val totalPage: Int
    ) {
        /**
         * Several property names differ from their keys: isread, created_at and avatarstr. Keep
         * the JsonKey value matching the payload when renaming. createdTime is a Long, so values
         * beyond Int range still fit.
         */
        data class News(
            @field:JsonKey("arcurl") val arcurl: String,
            @field:JsonKey("click") val click: Int,
            @field:JsonKey("id") val id: Int,
            @field:JsonKey("litpic") val litpic: String,
            @field:JsonKey("showtype") val showtype: Int,
            @field:JsonKey("isread") val isRead: Int,
            @field:JsonKey("msg") val msg: String,
            @field:JsonKey("title") val title: String,
            @field:JsonKey("type") val type: String,
            @field:JsonKey("webviewurl") val webviewurl: String,
            @field:JsonKey("created_at") val createdTime: Long,
            @field:JsonKey("msg_type") val msgType: Int,
            @field:JsonKey("nickname") val nickname: String,
            @field:JsonKey("avatarstr") val avatar: String,


            )
    }
}
