/*
 * Gson model for a response carrying a user's uid, mobile number, bound-account flags, card status
 * and real name.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class LoginBindBean(
    @SerializedName("data") var data: Data
) : BaseBean() {

    /**
     * Each is_ flag and card_status arrives as a plain Int that this model leaves uninterpreted.
     */
    data class Data(
        @SerializedName("uid") val uid: Int,
        @SerializedName("mobile") val mobile: String,
        @SerializedName("is_qq") val is_qq: Int,
        @SerializedName("is_sina") val is_sina: Int,
        @SerializedName("is_wechat") val is_wechat: Int,
        @SerializedName("card_status") val card_status: Int,
        @SerializedName("real_name") val real_name: String
    )
}
