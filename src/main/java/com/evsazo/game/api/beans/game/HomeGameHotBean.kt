/*
 * Wraps one page of hot games, each carrying its guide count and an optional list of hot guide
 * titles.
 */
package com.evsazo.game.api.beans.game

data class HomeGameHotBean(
        val content: List<HotItemBean>?,
        val number: Int,
        val size: Int,
        val totalElements: Int,
        val totalPages: Int
) {
    data class HotItemBean(
            val faceUrl: String,
            val gameId: Int,
            val id: Long,
            val name: String,
            val gameGuideNum: Int,
            val hotGuides: List<HotGuides>?
    ) {
        /**
         * A minimal guide reference that holds only an id and a title.
         */
        data class HotGuides(
                val id: Long,
                val title: String
        )
    }
}
