/*
 * Holds one page of preview items: paging counters plus a content list.
 */
package com.evsazo.game.api.beans.splash

data class PreviewListBean(
    val totalElements: Int,
    val number: Int,
    val totalPages: Int,
    val size: Int,
    val content: List<Content>,
    val totalCount: Int
) {
    /**
     * Each item carries a score, a features string and a type id, and nests its game's names,
     * type, vertical cover URL and publish time.
     */
    data class Content(
        val contentId: Long,
        val authScore: Float,
        val features: String,
        val game: Game,
        val contentTypeId: Int
    ) {
        data class Game(
            val gameId: Int,
            val gameName: String,
            val gameType: String,
            val gameEnglishName: String,
            val verticalFaceUrl: String,
            val publishTime: String
        )
    }
}
