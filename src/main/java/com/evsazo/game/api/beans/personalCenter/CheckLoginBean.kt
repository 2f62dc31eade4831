/*
 * Models a response whose only payload is an integer isopen value.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean

data class CheckLoginBean(
    val data: Data
) : BaseBean() {
    data class Data(
        val isopen: Int
    )
}
