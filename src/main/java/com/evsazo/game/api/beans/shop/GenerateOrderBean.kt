/*
 * Order result where only orderNo and hasPay are required; the other fields may be null.
 */
package com.evsazo.game.api.beans.shop

data class GenerateOrderBean(
    val createTime: Int?,
    val hasPay: Boolean,
    val orderDetailNo: String?,
    val orderNo: String,
    val paymentAmount: Int?,
    val productName: String?,
    val productSpecName: String?,
    val quantity: Int?
)
