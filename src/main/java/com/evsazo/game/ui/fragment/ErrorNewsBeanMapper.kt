/*
 * Turns any failed community search into a NewBaseBean with code -1 and no data set, so the zipped
 * search in SearchAllFragment still emits.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.game.SearchCommunityNewsBean
import io.reactivex.rxjava3.functions.Function

object ErrorNewsBeanMapper :
    Function<Throwable, NewBaseBean<SearchCommunityNewsBean>> {

    override fun apply(t: Throwable): NewBaseBean<SearchCommunityNewsBean> {
        return NewBaseBean<SearchCommunityNewsBean>().also {
            it.code = -1
        }
    }

}
