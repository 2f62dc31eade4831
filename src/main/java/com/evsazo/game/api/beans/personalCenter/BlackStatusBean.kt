/*
 * Wraps a single integer field, isblack, inside data, on top of BaseBean.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean

data class BlackStatusBean(
    val data: Data
) : BaseBean() {
    data class Data(
        val isblack: Int
    )
}
