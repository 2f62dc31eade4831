/*
 * Gson model for a response nested as data, then list; each list entry holds an id, two URLs, a
 * show type and a title, and each annotation ties a property to its JSON key.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class GameGongLveListBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {
    data class Data(
        @SerializedName("list")
        val list: List<Gl>
    ) {
        /**
         * Every property is non-null in Kotlin, so an entry cannot be built directly without all
         * five values.
         */
        data class Gl(
            @SerializedName("aid")
            val aid: Int,
            @SerializedName("arcurl")
            val arcurl: String,
            @SerializedName("showtype")
            val showtype: Int,
            @SerializedName("title")
            val title: String,
            @SerializedName("webviewurl")
            val webviewurl: String
        )
    }
}
