package com.evsazo.game.api.beans.topic

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.reply.Reply
import json.JsonKey

data class DynamicReplyBean(
    @JsonKey("data")
    val `data`: Data
) : BaseBean() {
    /**
     * JsonKey supplies the wire name total_page, so totalPage can differ from it.
     */
    data class Data(
        @JsonKey("list")
        val list: List<Reply>,
        @JsonKey("total")
        val total: Int,
        @JsonKey("total_page")
        val totalPage: Int
    )
}
