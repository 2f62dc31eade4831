/*
 * Maps a response carrying client_id, openid, unionid and an integer error with its description;
 * unlike the other beans here, it does not extend BaseBean.
 */
package com.evsazo.game.api.beans.personalCenter

import com.google.gson.annotations.SerializedName

data class QQUnionidBean(
    @field:SerializedName("client_id")
    val clientId: String,
    @field:SerializedName("error")
    val error: Int,
    @field:SerializedName("error_description")
    val errorDescription: String,
    @field:SerializedName("openid")
    val openid: String,
    @field:SerializedName("unionid")
    val unionid: String
)
