/*
 * Callbacks that open a more list for a game by two type codes and its name, or open a game's
 * article.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.splash.ZlGameBean

interface ZlSgItemListener {
    fun toMore(type: Int, dataType: Int, gameName: String)
    fun toArticle(game: ZlGameBean)
}
