/*
 * Turns any error from the top-section request into an empty NewBaseBean whose data is null,
 * emitted in place of the error.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.splash.HomeFindTopBean

object TopBeanFallbackMapper : io.reactivex.rxjava3.functions.Function<Throwable, NewBaseBean<HomeFindTopBean>> {

    override fun apply(it: Throwable): NewBaseBean<HomeFindTopBean> = NewBaseBean<HomeFindTopBean>().also { it.data = null}
}
