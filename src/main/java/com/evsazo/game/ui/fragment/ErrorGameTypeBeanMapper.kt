/*
 * Turns any failed game search into a NewBaseBean with code -1 and no data set, so the zipped
 * search in SearchAllFragment still emits.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import io.reactivex.rxjava3.functions.Function

object ErrorGameTypeBeanMapper :
    Function<Throwable, NewBaseBean<List<WrapperGameTypeBean>>> {

    override fun apply(t: Throwable): NewBaseBean<List<WrapperGameTypeBean>> {
        return NewBaseBean<List<WrapperGameTypeBean>>().also {
            it.code = -1
        }
    }

}
