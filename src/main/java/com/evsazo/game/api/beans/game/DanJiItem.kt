package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

//单机
data class DanJiItem(
    @c_2("data")
    val data: Data
): BaseBean() {
    /**
     * All four lists hold entries of identical id and name shape, yet each has its own class, so
     * they are not interchangeable types.
     */
    data class Data(
        @c_2("langlist")
        val langlist: List<Langlist>,
        @c_2("platlist")
        val platlist: List<Platlist>,
        @c_2("scorelist")
        val scorelist: List<Scorelist>,
        @c_2("typelist")
        val typelist: List<Typelist>
    ) {
        data class Langlist(
            @c_2("id")
            val id: Int,
            @c_2("name")
            val name: String
        )

        data class Platlist(
            @c_2("id")
            val id: Int,
            @c_2("name")
            val name: String
        )

        data class Scorelist(
            @c_2("id")
            val id: Int,
            @c_2("name")
            val name: String
        )

        data class Typelist(
            @c_2("id")
            val id: Int,
            @c_2("name")
            val name: String
        )
    }
}
