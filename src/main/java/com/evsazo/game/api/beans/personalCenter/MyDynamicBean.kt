package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class MyDynamicBean(
    @c_2("data")
    val data: Data
) : BaseBean() {
    data class Data(
        @c_2("list")
        val list: List<Dynamic>,
        @c_2("total")
        val total: Int,
        @c_2("total_page")
        val totalPage: Int
    ) {

        /**
         * iszan and zan are the only var fields, so they can change after parsing. Since Dynamic
         * is a data class, its equals and hashCode change with them.
         */
        data class Dynamic(
            @c_2("author")
            val author: Author,
            @c_2("body")
            val body: String,
            @c_2("collect")
            val collect: Int,
            @c_2("comment")
            val comment: Int,
            @c_2("id")
            val id: Int,
            @c_2("iscollect")
            val iscollect: Int,
            @c_2("ispass")
            val ispass: Int,
            @c_2("iszan")
            var iszan: Int,
            @c_2("morepics")
            val morepics: List<String>,
            @c_2("pubdate_at")
            val pubdateAt: Int,
            @c_2("subject_info")
            val subjectInfo: SubjectInfo,
            @c_2("type")
            val type: Int,
            @c_2("zan")
            var zan: Int
        ) {
            data class Author(
                @c_2("avatarstr")
                val avatarstr: String,
                @c_2("nickname")
                val nickname: String,
                @c_2("uid")
                val uid: Int,
                @c_2("app_level")
                val appLevel: Int
            )

            /**
             * morepics here is List<Any>, unlike the List<String> in Dynamic, so each element
             * needs a type check before it is used as a string.
             */
            data class SubjectInfo(
                @c_2("body")
                val body: String,
                @c_2("id")
                val id: Int,
                @c_2("morepics")
                val morepics: List<Any>,
                @c_2("title")
                val title: String,
                val status: Int
            )
        }
    }
}
