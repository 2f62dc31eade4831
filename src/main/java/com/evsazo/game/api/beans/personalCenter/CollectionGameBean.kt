/*
 * Describes a paged list response that Gson parses into CollectionGameBean, then Data, then a list
 * of Game entries. Gson writes the annotated backing fields directly instead of calling the
 * constructor, so a key missing from the JSON leaves a non-null property null or zero.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Only the data key is mapped here; any other response fields come from BaseBean.
 */
data class CollectionGameBean(
    @field:SerializedName("data") val data: Data
) : BaseBean() {

    /**
     * list holds one page of entries, while total and totalPage are kept as sent and nothing
     * checks them against list.size.
     */
    data class Data(
        @field:SerializedName("list") val list: List<Game>,
        @field:SerializedName("total") val total: Int,
        @field:SerializedName("total_page") val totalPage: Int
    ) {

        /**
         * The SerializedName string, not the property name, must match the server key, as with fSid for
         * f_sid.
         */
        data class Game(
            @field:SerializedName("aid") val aid: Int,
            @field:SerializedName("arcurl") val arcurl: String,
            @field:SerializedName("f_sid") val fSid: Int,
            @field:SerializedName("id") val id: Int,
            @field:SerializedName("litpic") val litpic: String,
            @field:SerializedName("score") val score: Double,
            @field:SerializedName("showtype") val showtype: Int,
            @field:SerializedName("title") val title: String,
            @field:SerializedName("type") val type: String,
            @field:SerializedName("iscollect") val iscollect: Int,
            @field:SerializedName("gltotal") val gltotal: String
        )
    }
}
