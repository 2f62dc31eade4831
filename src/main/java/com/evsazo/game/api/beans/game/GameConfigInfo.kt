/*
 * Game configuration: a scope plus entries of id, name, URL, title and a nullable live link.
 */
package com.evsazo.game.api.beans.game

/**
 * 游戏配置信息
 */
data class GameConfigInfo(
    val config: List<Config>,
    val scope: Int,
) {
    data class Config(
        val configId: Int,
        val configName: String,
        val configUrl: String,
        val liveUrl: String?,//直播链接
        val title: String
    )
}
