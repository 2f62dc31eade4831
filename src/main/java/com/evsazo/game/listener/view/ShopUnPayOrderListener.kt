/*
 * Unpaid order row callbacks, each keyed by list position: open, pay or cancel.
 */
package com.evsazo.game.listener.view

interface ShopUnPayOrderListener {
    fun onClickOrder(position:Int)
    fun payOrder(position:Int)
    fun cancelOrder(position: Int)
}
