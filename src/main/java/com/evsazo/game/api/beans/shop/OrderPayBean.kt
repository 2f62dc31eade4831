/*
 * Holds a payment order reply parsed by Gson, where the form content, the nested parameter object
 * and the order number each accept either of two JSON key names.
 */
package com.evsazo.game.api.beans.shop

import com.google.gson.annotations.SerializedName

data class OrderPayBean(
    @SerializedName(value = "aliparams", alternate = ["formContent"])
    val formContent: String?,
    val channel_id: Int,
    val pay_type: Int,
    @SerializedName(value = "extendInfo", alternate = ["wxparams"])
    val extendInfo: WxParams?,
    @SerializedName(value = "order_sn", alternate = ["orderNo"])
    val orderNo: String
) {
    /**
     * Nested parameter set whose keys likewise accept two spellings each, except sign and
     * timestamp.
     */
    data class WxParams(
        @SerializedName(value = "appId", alternate = ["appid"])
        val appId: String,
        @SerializedName(value = "noncestr", alternate = ["nonceStr"])
        val nonceStr: String,
        @SerializedName(value = "packageValue", alternate = ["package"])
        val packageValue: String,
        @SerializedName(value = "partnerId", alternate = ["partnerid"])
        val partnerId: String,
        @SerializedName(value = "prepayId", alternate = ["prepayid"])
        val prepayId: String,
        val sign: String,
        val timestamp: Long
    )
}
