/*
 * Gson model like LoginBean, but data is a non-null, read-only UserInfo.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.greendao.UserInfo
import com.google.gson.annotations.SerializedName

data class LoginUserBaseBean(
    @SerializedName("data")
    val data: UserInfo
) : BaseBean()
