/*
 * Taps pass aid, a String modId, arcurl and isHistory. Changes pass the View, the position and the
 * Gllist item.
 */
package com.evsazo.game.listener.view

import android.view.View
import com.evsazo.game.api.beans.game.GongLveHomeBean

interface GongLveItemListener {
    fun itemOnclick(aid: String, modId: String, arcurl: String, isHistory: Int)
    fun itemOnChange(view: View, pos: Int, item: GongLveHomeBean.Data.Gllist)
}
