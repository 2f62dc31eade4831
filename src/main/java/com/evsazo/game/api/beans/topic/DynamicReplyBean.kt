package com.evsazo.game.api.beans.topic

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.reply.Reply
import com.google.gson.annotations.SerializedName

data class DynamicReplyBean(
    @SerializedName("data")
    val `data`: Data
) : BaseBean() {
    /**
     * SerializedName supplies the wire name total_page, so totalPage can differ from it.
     */
    data class Data(
        @SerializedName("list")
        val list: List<Reply>,
        @SerializedName("total")
        val total: Int,
        @SerializedName("total_page")
        val totalPage: Int
    )
}
