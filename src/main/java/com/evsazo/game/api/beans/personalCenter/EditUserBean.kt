/*
 * Gson model for an edit-user response wrapping a Data payload.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class EditUserBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {
    /**
     * JSON keys must match these field names.
     */
    data class Data(
        val avatarstr: String,
        val big_avatar: String
    )
}
