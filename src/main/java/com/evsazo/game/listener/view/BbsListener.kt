/*
 * Bbs list callbacks. Follow passes the user id, name and row position, and a bbs tap passes its
 * BBSSubType.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.bbs.BBSSubType

interface BbsListener {
    fun clickFollow(userId: Int, name: String, position: Int)
    fun clickBbs(bean: BBSSubType)
}
