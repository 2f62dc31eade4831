package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import json.JsonKey

data class CollectionNewsBean(
    @field:JsonKey("data") val data: Data
) : BaseBean() {

    /**
     * Same paging shape as the game list: the items plus the total and totalPage counters.
     */
    data class Data(
        @field:JsonKey("list") val list: List<News>,
        @field:JsonKey("total") val total: Int,
        @field:JsonKey("total_page") val totalPage: Int
    ) {

        /**
         * createdTime is an Int and favoriteTime a Long. Keep each type when editing, because a
         * value beyond Int range cannot be held in createdTime.
         */
        data class News(
            @field:JsonKey("aid") val aid: Int,
            @field:JsonKey("arcurl") val arcurl: String,
            @field:JsonKey("f_sid") val fSid: Int,
            @field:JsonKey("id") val id: Int,
            @field:JsonKey("litpic") val litpic: String,
            @field:JsonKey("showtype") val showtype: Int,
            @field:JsonKey("title") val title: String,
            @field:JsonKey("total_ct") val totalCt: Int,
            @field:JsonKey("type") val type: String,
            @field:JsonKey("webviewurl") val webviewurl: String,
            @field:JsonKey("iscollect") val iscollect: Int,
            @field:JsonKey("created_time") val createdTime: Int,
            @field:JsonKey("favoriteTime") val favoriteTime: Long,
            @field:JsonKey("avatarstr") val avatarstr: String,
            @field:JsonKey("nickname") val nickname: String
        )
    }
}
