/*
 * Models a response whose data holds one mobile string.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean

data class PhoneBean(
    val data: Data
):BaseBean() {

    data class Data(
        val mobile: String
    )
}
