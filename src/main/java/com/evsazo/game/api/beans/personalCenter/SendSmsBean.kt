package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean

import j9.c_2

/**
 * data is nullable here, so callers must check it before reading the token.
 */
class SendSmsBean(
    @c_2("data")
    val data: Data?
) : BaseBean() {
    data class Data(
        val token: String
    )
}
