package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.greendao.UserInfo
import j9.c_2

/**
 * data is a nullable var, so callers must check it for null before use.
 */
class LoginBean(
    @c_2("data")
    var data: UserInfo?
) : BaseBean()
