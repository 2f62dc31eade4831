/*
 * Replaces any error from the recommendation-list request with a fresh default NewBaseBean,
 * ignoring the Throwable and showing nothing.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.splash.HomeRecommendBean

object RecommendListErrorMapper : io.reactivex.rxjava3.functions.Function<Throwable, NewBaseBean<List<HomeRecommendBean>>> {

    override fun apply(it: Throwable): NewBaseBean<List<HomeRecommendBean>> = NewBaseBean()
}
