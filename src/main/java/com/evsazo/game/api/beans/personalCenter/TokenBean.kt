/*
 * A BaseBean subclass in which the JSON "data" key maps to a non-null Data holding one token
 * string.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean

import com.google.gson.annotations.SerializedName

data class TokenBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {
    data class Data(
        val token: String
    )
}
