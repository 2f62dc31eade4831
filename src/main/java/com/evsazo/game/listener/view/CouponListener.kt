package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.shop.Coupon

interface CouponListener {
    /**
     * 支持多选时用
     *
     * @param coupon 点击项
     * @param isChecked 点击项当前的选中状态（还未改变）
     */
    fun onCouponCheckChanged(coupon: Coupon, isChecked: Boolean)
}
