/*
 * Order list callbacks for deleting an order and for the question action.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.shop.OrderTypeBean

interface ShopOrderListListener {
    fun onDeleteOrder(order: OrderTypeBean)
    fun onQuestion()
}
