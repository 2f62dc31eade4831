package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class LoginBindBean(
    @c_2("data") var data: Data
) : BaseBean() {

    /**
     * is_qq, is_sina, is_wechat and card_status are Int, not Boolean, so callers compare numeric
     * values.
     */
    data class Data(
        @c_2("uid") val uid: Int,
        @c_2("mobile") val mobile: String,
        @c_2("is_qq") val is_qq: Int,
        @c_2("is_sina") val is_sina: Int,
        @c_2("is_wechat") val is_wechat: Int,
        @c_2("card_status") val card_status: Int,
        @c_2("real_name") val real_name: String
    )
}
