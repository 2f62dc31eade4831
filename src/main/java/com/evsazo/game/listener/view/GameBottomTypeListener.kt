/*
 * Game type section callbacks. A game tap adds an optional title and item layout type to the
 * WrapperGameTypeBean.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.game.WrapperGameTypeBean

interface GameBottomTypeListener {
    fun clickMore(bean: WrapperGameTypeBean)
    fun clickGame(data: WrapperGameTypeBean, title: String?, itemLayoutType: Int?)
}
