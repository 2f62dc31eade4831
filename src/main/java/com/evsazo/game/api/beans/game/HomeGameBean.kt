/*
 * Holds home game data: an optional button, banner and recommendation lists, and the game and
 * community ids.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

data class HomeGameBean(
        val button: ContentItem?,
        val communityId: Int,
        val gameBannerList: List<ContentItem>?,
        val gameId: Int,
        val gameRecommendList: List<ContentItem>?
)
