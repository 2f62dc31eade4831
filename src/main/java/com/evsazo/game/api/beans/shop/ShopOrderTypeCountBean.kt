/*
 * Holds integer order counts for four groups: nopay, nosend, refund and sended.
 */
package com.evsazo.game.api.beans.shop

data class ShopOrderTypeCountBean(
    val nopay: Int,
    val nosend: Int,
    val refund: Int,
    val sended: Int
)
