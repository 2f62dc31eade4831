package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import json.JsonKey

data class CollectionGameBean(
    @field:JsonKey("data") val data: Data
) : BaseBean() {

    data class Data(
        @field:JsonKey("list") val list: List<Game>,
        @field:JsonKey("total") val total: Int,
        @field:JsonKey("total_page") val totalPage: Int
    ) {

        /**
         * The JsonKey string, not the property name, must match the server key, as with fSid for
         * f_sid.
         */
        data class Game(
            @field:JsonKey("aid") val aid: Int,
            @field:JsonKey("arcurl") val arcurl: String,
            @field:JsonKey("f_sid") val fSid: Int,
            @field:JsonKey("id") val id: Int,
            @field:JsonKey("litpic") val litpic: String,
            @field:JsonKey("score") val score: Double,
            @field:JsonKey("showtype") val showtype: Int,
            @field:JsonKey("title") val title: String,
            @field:JsonKey("type") val type: String,
            @field:JsonKey("iscollect") val iscollect: Int,
            @field:JsonKey("gltotal") val gltotal: String
        )
    }
}
