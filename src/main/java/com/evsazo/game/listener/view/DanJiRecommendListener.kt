/*
 * Extends BannerListener with see-all taps for three sections and item taps that pass id, route,
 * title and type.
 */
package com.evsazo.game.listener.view

interface DanJiRecommendListener : BannerListener {

    fun clickAllHot()
    fun clickAllSh()
    fun clickAllFs()

    fun clickHotItem(id: Int, route:String, title: String, type: Int)
    fun clickFsOrShsItem(id: Int, route:String, title: String, type: Int)
}
