package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.greendao.UserInfo
import j9.c_2

/**
 * Holds the same UserInfo type as LoginBean, but data here is non-null and read-only.
 */
data class LoginUserBaseBean(
    @c_2("data")
    val data: UserInfo
) : BaseBean()
