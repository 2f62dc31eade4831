package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class PrivacyBean(
    @c_2("data")
    val  data: Data
): BaseBean(){
    /**
     * Properties keep snake_case names that match their annotation keys, unlike the camelCase in
     * MyDynamicBean.
     */
    data class Data(
        @c_2("fans_follow")
        val fans_follow: Int,
        @c_2("shop_dynamic")
        val shop_dynamic: Int,
        @c_2("dynamic")
        val dynamic: Int,
        @c_2("uid")
        val uid: Int
    )
}
