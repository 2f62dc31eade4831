/*
 * Single tap callback that passes the chosen SplashDynamicBean.Data.DynamicList entry.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.splash.SplashDynamicBean

interface DynamicListListener {
    fun itemClick(item: SplashDynamicBean.Data.DynamicList)
}
