/*
 * Maps a paged JSON list of dynamic posts onto nested data classes through Gson's SerializedName
 * keys. The top bean extends BaseBean and wraps Data, which holds one page of Dynamic items plus
 * the total and total_page counts. Each Dynamic nests its Author and the SubjectInfo it belongs
 * to.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class MyDynamicBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {
    /**
     * list holds only this page's items, while total and totalPage describe the whole result set
     * across pages.
     */
    data class Data(
        @SerializedName("list")
        val list: List<Dynamic>,
        @SerializedName("total")
        val total: Int,
        @SerializedName("total_page")
        val totalPage: Int
    ) {

        /**
         * iszan and zan are the only var properties in this file, so those two values can be
         * changed on an item after parsing without copying it.
         */
        data class Dynamic(
            @SerializedName("author")
            val author: Author,
            @SerializedName("body")
            val body: String,
            @SerializedName("collect")
            val collect: Int,
            @SerializedName("comment")
            val comment: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("iscollect")
            val iscollect: Int,
            @SerializedName("ispass")
            val ispass: Int,
            @SerializedName("iszan")
            var iszan: Int,
            @SerializedName("morepics")
            val morepics: List<String>,
            @SerializedName("pubdate_at")
            val pubdateAt: Int,
            @SerializedName("subject_info")
            val subjectInfo: SubjectInfo,
            @SerializedName("type")
            val type: Int,
            @SerializedName("zan")
            var zan: Int
        ) {
            data class Author(
                @SerializedName("avatarstr")
                val avatarstr: String,
                @SerializedName("nickname")
                val nickname: String,
                @SerializedName("uid")
                val uid: Int,
                @SerializedName("app_level")
                val appLevel: Int
            )

            /**
             * status has no SerializedName, so Gson reads it from a JSON key spelled exactly
             * status.
             */
            data class SubjectInfo(
                @SerializedName("body")
                val body: String,
                @SerializedName("id")
                val id: Int,
                @SerializedName("morepics")
                val morepics: List<Any>,
                @SerializedName("title")
                val title: String,
                val status: Int
            )
        }
    }
}
