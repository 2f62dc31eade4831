/*
 * RxJava BiFunction that joins the recommendation-list reply and the top-section reply into one
 * Pair, list first, top second, without checking either.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.api.beans.splash.HomeRecommendBean

object ListAndTopZipper : io.reactivex.rxjava3.functions.BiFunction<NewBaseBean<List<HomeRecommendBean>>, NewBaseBean<HomeFindTopBean>, Pair<NewBaseBean<List<HomeRecommendBean>>, NewBaseBean<HomeFindTopBean>>> {

    /**
     * Callers read first as the list and second as the top bean, so swapping arguments breaks
     * them.
     */
    override fun apply(listNewBaseBean: NewBaseBean<List<HomeRecommendBean>>, topBean: NewBaseBean<HomeFindTopBean>): Pair<NewBaseBean<List<HomeRecommendBean>>, NewBaseBean<HomeFindTopBean>> = listNewBaseBean to topBean
}
