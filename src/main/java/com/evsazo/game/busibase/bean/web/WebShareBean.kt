/*
 * Holds title, content, imgUrl and communityName strings, each defaulting to empty when omitted.
 */
package com.evsazo.game.busibase.bean.web

class WebShareBean(
    val title:String = "",
    val content:String = "",
    val imgUrl:String = "",
    val communityName:String = "",
)
