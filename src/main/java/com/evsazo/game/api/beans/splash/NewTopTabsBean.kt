/*
 * Gson reads a response's data.list array into TopTab rows, and the outer object also extends
 * BaseBean.
 */
package com.evsazo.game.api.beans.splash

import com.google.gson.annotations.SerializedName
import com.evsazo.game.api.beans.BaseBean

data class NewTopTabsBean(
    @SerializedName("data") val data: Data
) : BaseBean() {
    data class Data(
        @SerializedName("list") val list: List<TopTab>
    ) {
        /**
         * Status is the only var here, so it alone can change after parsing; every other field
         * keeps its parsed value.
         */
        data class TopTab(
            @SerializedName("type") val type: Int,
            @SerializedName("aid") val aid: Int,
            @SerializedName("arcurl") val arcurl: String,
            @SerializedName("litpic") val litpic: String,
            @SerializedName("showtype") val showtype: Int,
            @SerializedName("title") val title: String,
            @SerializedName("status") var status: Int
        )
    }
}
