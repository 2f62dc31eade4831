/*
 * Models a response that extends BaseBean, whose data holds labels, each with paging fields and a
 * list of Gl entries; Gson fills each field from the JSON key named in its SerializedName.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class GameGongLveLabelBean(
    @SerializedName("data")
    val data: Data
) : BaseBean() {
    data class Data(
        @SerializedName("list")
        val list: MutableList<Label>
    ) {
        /**
         * Here page and position are Int, but total is kept as a String.
         */
        data class Label(
            @SerializedName("id")
            val id: Int,
            @SerializedName("list")
            val list: MutableList<Gl>,
            @SerializedName("name")
            val name: String,
            @SerializedName("page")
            val page: Int,
            @SerializedName("position")
            val position: Int,
            @SerializedName("total")
            val total: String
        ) {
            /**
             * Each entry carries an aid, a showtype number, a title and two URLs, arcurl and
             * webviewurl.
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
}
