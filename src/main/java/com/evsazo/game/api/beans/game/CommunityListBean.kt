package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class CommunityListBean(
    @c_2("data") val data: Data,
) : BaseBean() {
    data class Data(
        @c_2("list") val list: List<CommunityList>,
        @c_2("total") val total: Int,
        @c_2("total_page") val totalPage: Int,
    ) {
        data class CommunityList(
            @c_2("author") val author: Author,
            @c_2("body") val body: String,
            @c_2("comment") val comment: Int,
            @c_2("id") val id: Int,
            @c_2("ispass") val ispass: Int,
            @c_2("iszan") var iszan: Int,
            @c_2("morepics") val morepics: List<String>,
            @c_2("pubdate_at") val pubdateAt: Int,
            @c_2("title") val title: String,
            @c_2("unity_id") val unityId: Int,
            @c_2("unity_name") val unity_name: String,
            @c_2("zan") var zan: Int,
        ) {
            data class Author(
                @c_2("avatarstr") val avatarstr: String,
                @c_2("nickname") val nickname: String,
                @c_2("uid") val uid: Int,
                @c_2("app_level") val appLevel: Int,
            )
        }
    }

}
