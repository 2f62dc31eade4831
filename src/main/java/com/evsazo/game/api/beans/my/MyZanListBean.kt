package com.evsazo.game.api.beans.my

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

class MyZanListBean(@c_2("data") val data: Data) : BaseBean() {
    /**
     * Here totalPage has only the total_page key, unlike FollowCommunityBean.
     */
    data class Data(
        @c_2("list") val list: List<ZanBean>,
        @c_2("total") val total: Int,
        @c_2("total_page") val totalPage: Int,
    ) {
        /**
         * Every field is non-null and keyed. createdAt is the only Long, and click is a String
         * while the other numeric fields are Ints.
         */
        data class ZanBean(
            @c_2("avatarstr") val avatarstr: String,
            @c_2("uid") val uid: Int,
            @c_2("app_level") val appLevel: Int,
            @c_2("arcurl") val arcurl: String,
            @c_2("click") val click: String,
            @c_2("created_at") val createdAt: Long,
            @c_2("id") val id: Int,
            @c_2("isread") val isread: Int,
            @c_2("litpic") val litpic: String,
            @c_2("msg") val msg: String,
            @c_2("msg_type") val msgType: Int,
            @c_2("showtype") val showtype: Int,
            @c_2("title") val title: String,
            @c_2("type") val type: Int,
            @c_2("webviewurl") val webviewurl: String,
            @c_2("nickname") val nickname: String,
        ) {

        }
    }
}
