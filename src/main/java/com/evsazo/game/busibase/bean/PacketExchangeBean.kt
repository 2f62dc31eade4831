package com.evsazo.game.busibase.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A blind-box exchange between two users: the orders each side put in and whether each confirmed.
 */
@Parcelize
data class PacketExchangeBean(
    val id: Long?,
    var status: Int,
    val selfConfirmed: Boolean,
    val counterpartyConfirmed: Boolean,
    val selfOrders: List<CounterpartyOrder>?,
    val counterpartyOrders: List<CounterpartyOrder>?,
    val leftTime: Int,
    val exchangeNickName: String?,
    val exchangeAvatar: String?
) : Parcelable
