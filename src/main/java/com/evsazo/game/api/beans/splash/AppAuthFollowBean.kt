/*
 * Response bean whose nested Data carries a single Int flag, isfollow.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean

data class AppAuthFollowBean(
    val `data`: Data
) : BaseBean() {
    data class Data(
        val isfollow: Int
    )
}
