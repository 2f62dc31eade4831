/*
 * Configured card section holding game cards, image URLs, display style, item layout type and end
 * time.
 */
package com.evsazo.game.api.beans.game

data class GameSyTypeListBean(
    val configId: Int,
    val configName: String,
    val gameCardInfos: List<WrapperSyGameTypeBean>,
    val logoUrl: String,
    val backgroundUrl: String,
    val headUrl: String,
    val showStyle: String,
    val itemLayoutType: Int,
    val endTime: String
)
