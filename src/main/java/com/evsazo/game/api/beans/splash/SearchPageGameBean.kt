/*
 * Gson reads data.list into id and keyword pairs, matching JSON keys to the property names.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean

data class SearchPageGameBean(
    val data: Data
) : BaseBean() {
    data class Data(
        val list: List<GameInfo>
    )

    data class GameInfo(
        val id: Int,
        val keyword: String
    )
}
