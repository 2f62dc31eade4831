/*
 * Holds one shop order detail as an immutable data class with a nested pay breakdown and its
 * promotion list, so equality, copy and toString all follow the constructor fields.
 */
package com.evsazo.game.api.beans.shop

/**
 * Times are Long values, and shipments is typed Any, so readers must check its runtime type before
 * use.
 */
data class ShopOrderUnPayDetailBean(
    val createTime: Long,
    val deliverTime: Long,
    val gameInventoryTypeName: String,
    val gameInventoryType: Int,
    val gamePlatform: String,
    val orderDetailNo: String,
    val orderNo: String,
    val orderShowStatus: Int,
    val payInfo: PayInfo,
    val payOverTime: Long,
    val payTime: Long,
    val paymentNo: String,
    val productCoverUrl: String,
    val productId: Int,
    val productName: String,
    val productPreSale: Boolean,
    val productSpecName: String,
    val productType: Int,
    val quantity: Int,
    val refundTime: Long,
    val shipments: Any,
    val specialOrderType: Int,
    val sync: Boolean,
    val paymentChannel: String
) {
    /**
     * Every price field is a nullable String, so callers handle null and parse the text
     * themselves; promotionList is non-null but may be empty.
     */
    data class PayInfo(
        val appDiscount: String?,
        val discount: String?,
        val originalPrice: String?,
        val payPrice: String?,
        val sellingPrice: String?,
        val shortDiscountPrice: String?,
        val totalDiscountPrice: String?,
        val totalOriginalPrice: String?,
        val totalSellingPrice: String?,
        val pointAmount: String?,
        val promotionList: List<Promotion>
    ) {
        /**
         * Each promotion keeps its amount as text like the prices above, and all four fields are
         * non-null.
         */
        data class Promotion(
            val amount: String,
            val couponName: String,
            val type: String,
            val typeName: String
        )
    }
}
