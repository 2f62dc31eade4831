/*
 * Turns an error from the recommendation-list request into a default NewBaseBean.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.utils.AppUtils
import app.util2.ToastUtils2

object RecommendListErrorToastMapper : io.reactivex.rxjava3.functions.Function<Throwable, NewBaseBean<List<HomeRecommendBean>>> {

    override fun apply(it: Throwable): NewBaseBean<List<HomeRecommendBean>> {
        // The toast is shown as a side effect before the fallback value is returned.
        ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        return NewBaseBean()
    }
}
