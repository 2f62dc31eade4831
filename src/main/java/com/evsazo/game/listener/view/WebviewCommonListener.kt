/*
 * Web view callbacks that receive a share image, title and URL, and that start sharing.
 */
package com.evsazo.game.listener.view

interface WebviewCommonListener {
    fun receiveShareData(image: String, title: String, url: String)
    fun share()
}
