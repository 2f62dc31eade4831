/*
 * Models a paged list response holding totals and user entries.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean

/**
 * data and list are var, so callers can replace them after parsing.
 */
data class BlackUserBean(var data: Data) : BaseBean() {
    data class Data(
        val total: Int,
        val total_page: Int,
        var list: List<UserList>
    )

    data class UserList(
        val uid: Int,
        val nickname: String,
        val avatarstr: String
    )
}
