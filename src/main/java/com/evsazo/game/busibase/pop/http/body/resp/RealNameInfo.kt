/*
 * Real-name verification result: auth and adult flags plus masked name and card number.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class RealNameInfo(
    val auth: Boolean,
    val adult: Boolean,
    val nameMask: String,
    val cardNoMask: String
)
