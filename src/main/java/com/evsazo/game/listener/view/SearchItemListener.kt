/*
 * Search result taps. Game and community ids are Long, gl ids are Int, and news passes strings.
 */
package com.evsazo.game.listener.view

interface SearchItemListener {
    fun onClickGameGl(id: Long)

    fun onClickNews(aid: String, modId: Int, arcurl: String)

    fun onClickCommunity(id: Long)
    fun onClickGl(id: Int)
}
