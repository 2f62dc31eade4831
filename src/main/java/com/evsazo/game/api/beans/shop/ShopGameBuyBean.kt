/*
 * Holds the product data for a shop purchase: the top-level bean carries order, pre-sale and
 * price-visibility fields, while nested types describe selectable properties as a three-level tree
 * and purchasable specs as a flat list, either of which may be null.
 */
package com.evsazo.game.api.beans.shop

data class ShopGameBuyBean(
    val latestOrderDetailNo: String,
    val latestOrderSpecId: String,
    val latestOrderPayChannel: String,
    val preSale: Boolean,
    val preSaleEndTime: String,
    val priceUnpublish: Boolean,
    val priceUnpublishEndTime: String,
    val productCoverUrl: String,
    val productId: Int,
    val productName: String,
    val productProperties: List<ProductProperty>?,
    val productSpecs: List<ProductSpec>?,
    val purchaseNumLimit: Int
) {
    /**
     * Root level of the property tree; unlike the deeper levels its aimValue is a String, and
     * purchaseNotes and purchaseTip may be null.
     */
    data class ProductProperty(
        val aimValue: String,
        val code: String,
        val emptyStock: Boolean,
        val name: String,
        val next: List<Next>,
        val value: String,
        val icon: String,
        val purchaseNotes: String?,
        val purchaseTip: String?
    )

    /**
     * Second level of the tree; its next list holds NextX entries.
     */
    data class Next(
        val aimValue: Int,
        val code: String,
        val emptyStock: Boolean,
        val name: String,
        val next: List<NextX>,
        val value: String
    )

    /**
     * Leaf level: next is a plain String rather than a list, so the nesting stops here.
     */
    data class NextX(
        val aimValue: Int,
        val code: String,
        val emptyStock: Boolean,
        val name: String,
        val next: String,
        val value: String
    )

    /**
     * One purchasable spec; every price and amount is a String, so arithmetic needs parsing first.
     */
    data class ProductSpec(
        val actualPrice: String,
        val appCouponAmount: String,
        val appFirstOrderAmount: String,
        val gameInventoryType: Int,
        val gamePlatform: String,
        val hasStock: Boolean,
        val originalPrice: String,
        val productSpecId: String,
        val shortDiscountPrice: String,
        val specsName: String,
        val usablePointsAmount: String
    )
}
