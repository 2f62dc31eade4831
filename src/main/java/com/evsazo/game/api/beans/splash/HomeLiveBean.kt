/*
 * Immutable data for one live entry: cover, live and trailer URLs, title, screen type, user fields
 * and hot value.
 */
package com.evsazo.game.api.beans.splash

data class HomeLiveBean(
    val cover: String,
    val id: Int,
    val liveIcon: String,
    val liveUrl: String,
    val screenType: Int,
    val title: String,
    val trailerUrl: String,
    val userAvatar: String,
    val userId: String,
    val userName: String,
    val hotValue: String
)
