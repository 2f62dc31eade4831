/*
 * Generic wrapper whose response field holds the parsed payload of type T.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class SteamResponse<T>(
    var response: T
)
