/*
 * Holds seven string fields; `package` is backtick-quoted because it is a Kotlin keyword.
 */
package com.evsazo.game.api.beans.shop

data class WxResponse(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepay_id: String,
    val sign: String,
    val timestamp: String
)
