package com.evsazo.game.api.beans.track

/**
 * @Description: ArrayList占位实体
 */
data class GameWrapper<T>(val title: String, val bean: T)
