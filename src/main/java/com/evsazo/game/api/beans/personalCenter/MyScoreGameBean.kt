/*
 * Wraps a list of ScoreGame items under the property name list.
 */
package com.evsazo.game.api.beans.personalCenter

data class   MyScoreGameBean(
    val list: List<ScoreGame>
)
