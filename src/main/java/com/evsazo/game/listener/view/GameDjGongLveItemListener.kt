/*
 * GongLve section callbacks. Item taps pass aid, modId and arcurl, and the more-list call passes
 * game id, module id and launch type.
 */
package com.evsazo.game.listener.view

interface GameDjGongLveItemListener {
    fun clickToLatest()
    fun clickTuiJianMoreItem()
    fun clickMoreGL(gameId: Int, moduleId: String, launchType: Int)
    fun clickItem(aid: String, modId: Int, arcurl: String)
}
