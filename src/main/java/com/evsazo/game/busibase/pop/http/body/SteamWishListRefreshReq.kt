/*
 * Holds a cookie, an appid and a sourceType as request fields.
 */
package com.evsazo.game.busibase.pop.http.body

data class SteamWishListRefreshReq(
    val cookie: String,
    val appid: Int,
    val sourceType : Int
)
