/*
 * Holds a Gson-parsed reply whose Data carries four lists of filter-style options. Each option is
 * an id and name pair. Every list has its own class even though all four share the same two
 * fields.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

//单机
data class DanJiItem(
    @SerializedName("data")
    val data: Data
): BaseBean() {
    /**
     * Each list maps to its own JSON key, so the four lists can grow different fields apart later.
     */
    data class Data(
        @SerializedName("langlist")
        val langlist: List<Langlist>,
        @SerializedName("platlist")
        val platlist: List<Platlist>,
        @SerializedName("scorelist")
        val scorelist: List<Scorelist>,
        @SerializedName("typelist")
        val typelist: List<Typelist>
    ) {
        /**
         * Each element pairs a numeric id with its display name.
         */
        data class Langlist(
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        )

        data class Platlist(
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        )

        data class Scorelist(
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        )

        data class Typelist(
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        )
    }
}
