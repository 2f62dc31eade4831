package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean

import j9.c_2

/**
 * Unlike SendSmsBean, data is declared non-null, so callers read the token directly.
 */
data class TokenBean(
    @c_2("data")
    val data: Data
) : BaseBean() {
    data class Data(
        val token: String
    )
}
