/*
 * Gson-mapped response for a paged list of entries: the bean wraps a Data page holding the list
 * plus total and total_page counts. Each ZanBean maps one entry's user, message, link and type
 * fields from lowercase or snake_case JSON keys.
 */
package com.evsazo.game.api.beans.my

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * This outer class is not a data class, so only Data and ZanBean get generated equals, hashCode
 * and toString.
 */
class MyZanListBean(@SerializedName("data") val data: Data) : BaseBean() {
    /**
     * totalPage reads only the total_page key and has no alternate name.
     */
    data class Data(
        @SerializedName("list") val list: List<ZanBean>,
        @SerializedName("total") val total: Int,
        @SerializedName("total_page") val totalPage: Int,
    ) {
        /**
         * isread, showtype, type and msgType stay raw Int codes, and createdAt is kept as a Long.
         */
        data class ZanBean(
            @SerializedName("avatarstr") val avatarstr: String,
            @SerializedName("uid") val uid: Int,
            @SerializedName("app_level") val appLevel: Int,
            @SerializedName("arcurl") val arcurl: String,
            @SerializedName("click") val click: String,
            @SerializedName("created_at") val createdAt: Long,
            @SerializedName("id") val id: Int,
            @SerializedName("isread") val isread: Int,
            @SerializedName("litpic") val litpic: String,
            @SerializedName("msg") val msg: String,
            @SerializedName("msg_type") val msgType: Int,
            @SerializedName("showtype") val showtype: Int,
            @SerializedName("title") val title: String,
            @SerializedName("type") val type: Int,
            @SerializedName("webviewurl") val webviewurl: String,
            @SerializedName("nickname") val nickname: String,
        ) {

        }
    }
}
