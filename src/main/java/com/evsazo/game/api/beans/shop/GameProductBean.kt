/*
 * Immutable holders for one shop product: the product record carries a tree of properties and a
 * list of purchasable specs, and each spec may hold promotions. Only data-class equality, copy and
 * toString are generated; no other logic runs here.
 */
package com.evsazo.game.api.beans.shop

data class GameProductBean(
    val latestOrderDetailNo: String,
    val latestOrderPayChannel: String,
    val latestOrderSpecId: Int,
    val preSale: Boolean,
    val preSaleEndTime: Int,
    val priceUnpublish: Int,
    val priceUnpublishEndTime: Int,
    val productCoverUrl: String,
    val productId: Int,
    val productName: String,
    val productProperties: List<ProductProperty>,
    val productSpecs: List<ProductSpec>,
    val purchaseNumLimit: Int
) {
    /**
     * Root of a property tree; next is non-null here, though it can be empty.
     */
    data class ProductProperty(
        val aimValue: Int,
        val code: String,
        val emptyStock: Boolean,
        val icon: String?,
        val name: String,
        val next: List<Next>,
        val purchaseNotes: String?,
        val purchaseTip: String?,
        val value: String
    ) {
        /**
         * Recursive node: unlike the root, next may be null, so walking deeper levels needs a null
         * check at each step.
         */
        data class Next(
            val aimValue: Int,
            val code: String,
            val emptyStock: Boolean,
            val icon: String?,
            val name: String,
            val next: List<Next>?,
            val purchaseNotes: String,
            val purchaseTip: String,
            val value: String
        )
    }

    /**
     * Prices are kept as strings, so any arithmetic on them needs parsing first.
     */
    data class ProductSpec(
        val actualPrice: String,
        val gameInventoryType: Int,
        val gamePlatform: String,
        val hasStock: Boolean,
        val mallPrice: String,
        val originalPrice: String,
        val productSpecId: Int,
        val promotionList: List<Promotion>?,
        val specsName: String
    ) {
        /**
         * selectable is the only field with a default, false, so callers may leave it out.
         */
        data class Promotion(
            val amount: String,
            val checked: Boolean,
            val couponName: String?,
            val selectable : Boolean = false,
            val type: String?,
            val typeName: String?,
            val userCouponId: Int?
        )
    }
}
