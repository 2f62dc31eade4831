package com.evsazo.game.busibase.bean

/**
 * What an order delivered: a key, or an account with its mail box.
 */
data class Shipment(
    val secretKey: String?,
    val account: String?,
    val email: String?,
    val emailPassword: String?,
    val emailLoginUrl: String?
)
