/*
 * Holds a Long contentId with Int contentType and contentPage, all required.
 */
package com.evsazo.game.busibase.bean.web

class WebGameWikiBean(
    val contentId:Long,
    val contentType:Int,
    val contentPage:Int
)
