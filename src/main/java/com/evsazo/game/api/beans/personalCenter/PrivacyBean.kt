/*
 * Maps a response whose Data pairs a uid with three Int values, fans_follow, shop_dynamic and
 * dynamic, each read by Gson from the JSON key of the same name.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class PrivacyBean(
    @SerializedName("data")
    val  data: Data
): BaseBean(){
    data class Data(
        @SerializedName("fans_follow")
        val fans_follow: Int,
        @SerializedName("shop_dynamic")
        val shop_dynamic: Int,
        @SerializedName("dynamic")
        val dynamic: Int,
        @SerializedName("uid")
        val uid: Int
    )
}
