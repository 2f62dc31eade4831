/*
 * GongLve list callbacks. The more-item call passes the current gllist size alongside the module
 * id and moretype.
 */
package com.evsazo.game.listener.view

interface GameGongLveItemListener {
    fun clickItem(aid: String, modId: Int, arcurl: String)
    fun clickMoreItem(moduleId: String, moretype:Int, gllistSize: Int)
    fun clickTuiJianMoreItem()
}
