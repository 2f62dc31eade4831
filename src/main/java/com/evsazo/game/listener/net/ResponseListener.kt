/*
 * Result callback with a no-argument success path and an otherErr path that receives a BaseBean.
 */
package com.evsazo.game.listener.net

import com.evsazo.game.api.beans.BaseBean

interface ResponseListener {
    fun success()

    fun otherErr(mBaseBean: BaseBean)
}
