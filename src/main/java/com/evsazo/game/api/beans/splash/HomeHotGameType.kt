package com.evsazo.game.api.beans.splash

/**
 * Steam hot-list setup: the game marked hot and the tabs with their filters and sort orders.
 */
data class HomeHotGameType(
    val hotSpotGame: HotSpotGame?,
    val tabList: List<Tab>
) {
    data class HotSpotGame(
        val gameId: Int,
        val name: String?
    )

    data class Tab(
        val name: String?,
        val type: Int,
        var isSelect: Boolean,
        var isDefaulted: Boolean,
        val filtrationList: List<Filtration>,
        val sortList: List<Sort>
    )

    data class Filtration(
        val name: String?,
        val filtration: Int,
        val isDefaulted: Boolean
    )

    data class Sort(
        val name: String?,
        val sort: Int
    )
}
