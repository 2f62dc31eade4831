/*
 * Cart row callbacks. Quantity changes and removal pass the position, the cart item and a removal
 * flag, while check, pay-type and item taps are reported separately.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.shop.CarData

interface ShopCarListener {
    fun addGoodsNum(position: Int, carData: CarData, isRemoveCar: Boolean)
    fun reduceGoodsNum(position: Int, carData: CarData, isRemoveCar: Boolean)
    fun removeGoods(position: Int, carData: CarData, isRemoveCar: Boolean)
    fun onCheckChanged(isCheck: Boolean, carData: CarData)
    fun onPayTypeTransform()
    fun onItemClick(carData: CarData)
}
