/*
 * Single callback fired when a ZlNews item in a list is clicked.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.splash.ZlNews

interface ZlItemListener {
    fun itemClick(news: ZlNews)
}
