/*
 * Chat list tap callbacks. The three game kinds share an aid, arcurl, litpic and nullable showtype
 * signature, while shop leaves out showtype. Images pass one string, and articles add a webview
 * url.
 */
package com.evsazo.game.listener.view

interface ChatListListener {
    fun onClickOl(aid: String, arcurl: String, litpic: String, showtype: Int?)
    fun onClickDj(aid: String, arcurl: String, litpic: String, showtype: Int?)
    fun onClickShy(aid: String, arcurl: String, litpic: String, showtype: Int?)
    fun onClickShop(aid: String, arcurl: String, litpic: String)
    fun onClickImg(imgList: String)
    fun onClickArticle(arcurl: String, webviewUrl: String, showtype: Int?)
}
