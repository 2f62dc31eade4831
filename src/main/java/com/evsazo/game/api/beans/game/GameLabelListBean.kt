/*
 * Page of label entries with page number, size and totals; content may be null.
 */
package com.evsazo.game.api.beans.game

class GameLabelListBean(
    val content: List<WrapperGameTypeBean>?,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
