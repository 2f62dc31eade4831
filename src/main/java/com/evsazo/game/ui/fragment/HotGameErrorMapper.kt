/*
 * Replaces any error from the hot-game request with an empty NewBaseBean.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.game.HotRecommendGameBean

object HotGameErrorMapper : io.reactivex.rxjava3.functions.Function<Throwable, NewBaseBean<HotRecommendGameBean>> {

    /**
     * Inside also, it is the new bean, not the Throwable.
     */
    override fun apply(it: Throwable): NewBaseBean<HotRecommendGameBean> = NewBaseBean<HotRecommendGameBean>().also { it.data = null}
}
