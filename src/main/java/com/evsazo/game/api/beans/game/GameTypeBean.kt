/*
 * Models a Gson-parsed response whose data object holds a typelist array of id–name entries; the
 * Kotlin property list reads the typelist key.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class GameTypeBean(
    @SerializedName("data")
    val `data`: Data
):BaseBean(){
    data class Data(
        @SerializedName("typelist")
        val list: List<Typelist>
    )

    data class Typelist(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    )
}
