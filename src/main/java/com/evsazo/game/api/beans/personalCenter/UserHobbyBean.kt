package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class UserHobbyBean(
        @c_2("data") val data: Data
) : BaseBean() {

    /**
     * Wraps the string list carried under the data key.
     */
    data class Data(
            @c_2("list") val list: List<String>
    )

}
