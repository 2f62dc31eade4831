/*
 * Wraps a topic list whose JSON keys must match the property names, since no SerializedName is
 * given.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean

data class SplashHotTopicBean(
    val `data`: Data
): BaseBean() {
    data class Data(
        val list: List<Topic>
    )

    data class Topic(
        val dynamic: Int,
        val id: Int,
        val litpic: String,
        val title: String
    )
}
