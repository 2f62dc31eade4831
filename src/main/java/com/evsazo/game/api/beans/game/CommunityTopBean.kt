/*
 * Wraps a list of TopList entries that has no @SerializedName keys, so incoming JSON keys must
 * match the property names exactly.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean

data class CommunityTopBean(
    val data: Data,
) : BaseBean() {
    data class Data(
        val list: List<TopList>,
    )

    data class TopList(
        val id: Int,
        val aid: Int,
        val arcurl: String,
        val title: String,
        val showtype: Int,
        val webviewurl: String,
    )

}
