/*
 * Carries a success flag, an optional error message and a wishlist count.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class SteamResponseExt(
    var success: Boolean,//正确
    val message: String? =null,//返回错误消息
    val wishlistCount: Int
)
