/*
 * Wraps a BaseBean response whose data block holds a plain list of strings under the "list" key.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class UserHobbyBean(
        @SerializedName("data") val data: Data
) : BaseBean() {

    data class Data(
            @SerializedName("list") val list: List<String>
    )

}
