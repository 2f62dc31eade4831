package com.evsazo.game.api.beans.personalCenter

import json.JsonKey

/**
 * Unlike the other beans here, this does not extend BaseBean.
 */
data class QQUnionidBean(
    @field:JsonKey("client_id")
    val clientId: String,
    @field:JsonKey("error")
    val error: Int,
    @field:JsonKey("error_description")
    val errorDescription: String,
    @field:JsonKey("openid")
    val openid: String,
    @field:JsonKey("unionid")
    val unionid: String
)
