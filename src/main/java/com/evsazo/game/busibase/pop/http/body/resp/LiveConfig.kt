/*
 * Live entry settings: config id, name and URL, plus title; liveUrl may be null.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class LiveConfig(
    val configId: Int,
    val configName: String,
    val configUrl: String,
    val liveUrl: String?,
    val title: String
)
