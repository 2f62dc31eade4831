package com.evsazo.game.busibase.bean

/**
 * An exchanged blind-box order: its key and the exchange it came from.
 */
data class PacketDetailBean(
    val productName: String?,
    val quantity: Int,
    val gamePlatform: String?,
    val productSpecName: String?,
    val gameInventoryTypeName: String?,
    val secretKey: String?,
    val exchangeNo: String?,
    val exchangeTime: String?,
    val exchangeUserNickName: String?,
    val exchangeUserId: String?
)
