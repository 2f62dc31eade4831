/*
 * A BaseBean subclass in which Gson maps the JSON "data" key into a nullable Data holding one
 * token string.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean

import com.google.gson.annotations.SerializedName

class SendSmsBean(
    @SerializedName("data")
    val data: Data?
) : BaseBean() {
    data class Data(
        val token: String
    )
}
