/*
 * Holds a shop order's pay data: two response objects, a Long endtime and firstorders.
 */
package com.evsazo.game.api.beans.shop

data class ShopOrderPayBean(
    val ali_response: AliResponse,
    val endtime: Long,
    val firstorders: String,
    val wx_response: WxResponse
)
