/*
 * Gson model for a login response whose data holds a nullable UserInfo.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.greendao.UserInfo
import com.google.gson.annotations.SerializedName

class LoginBean(
    @SerializedName("data")
    var data: UserInfo?
) : BaseBean()
