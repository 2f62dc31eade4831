package com.evsazo.game.busibase.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An order that can be offered in a blind-box exchange.
 */
@Parcelize
data class PacketBean(
    val orderDetailId: Long,
    val gameInventoryType: String?,
    val gamePlatform: String?,
    val productCoverUrl: String?,
    val productSpecName: String?,
    val productName: String?,
    val quantity: Int,
    var selected: Boolean = false
) : Parcelable
