package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

/**
 * Holds one Data payload. Its property is named list, while the annotation names typelist.
 */
data class GameTypeBean(
    @c_2("data")
    val `data`: Data
):BaseBean(){
    data class Data(
        @c_2("typelist")
        val list: List<Typelist>
    )

    data class Typelist(
        @c_2("id")
        val id: Int,
        @c_2("name")
        val name: String
    )
}
