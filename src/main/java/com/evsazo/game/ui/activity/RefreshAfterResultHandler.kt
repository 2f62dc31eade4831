/*
 * Success callback that ignores the BaseBean and reloads the activity's favorite state.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.BaseBean

class RefreshAfterResultHandler(private val activity: GameDetailActivity) : (BaseBean) -> Unit {
    override fun invoke(baseBean: BaseBean) {
        activity.loadFavoriteState()
    }
}
