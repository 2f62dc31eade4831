/*
 * Three game tap callbacks sharing aid, arcurl, litpic and showtype. Here showtype is non-null,
 * unlike in ChatListListener.
 */
package com.evsazo.game.listener.view

interface GameListListener {
    fun onClickOl(aid: String, arcurl: String, litpic: String, showtype: Int)
    fun onClickDj(aid: String, arcurl: String, litpic: String, showtype: Int)
    fun onClickShy(aid: String, arcurl: String, litpic: String, showtype: Int)
}
