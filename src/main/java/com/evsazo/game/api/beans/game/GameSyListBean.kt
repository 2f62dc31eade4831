/*
 * One page of wrapped game cards; content is nullable, so check it before iterating.
 */
package com.evsazo.game.api.beans.game

class GameSyListBean(
    val content: List<WrapperSyGameTypeBean>?,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
