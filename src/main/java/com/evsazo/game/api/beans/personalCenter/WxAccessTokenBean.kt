/*
 * Holds a token response: Gson's SerializedName annotations map each snake_case JSON key, such as
 * access_token, onto a camelCase Kotlin property.
 */
package com.evsazo.game.api.beans.personalCenter

import com.google.gson.annotations.SerializedName

data class WxAccessTokenBean(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("openid")
    val openid: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("unionid")
    val unionid: String
)
