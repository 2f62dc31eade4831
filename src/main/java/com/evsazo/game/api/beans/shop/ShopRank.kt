/*
 * Immutable holder for one ranked shop entry, with every property declared non-null and with flags
 * and points held as Int, while ids and price are Strings.
 */
package com.evsazo.game.api.beans.shop

/**
 * As a data class, equals, hashCode, copy and componentN cover all twenty-two constructor
 * properties.
 */
data class ShopRank(
    val aid: String,
    val arcurl: String,
    val arcurlhk: String,
    val cnname: String,
    val disrate: String,
    val enname: String,
    val id: String,
    val is_discount: Int,
    val is_hk: Int,
    val is_new: Int,
    val is_shd: Int,
    val lang: String,
    val litpic: String,
    val marcurl: String,
    val marcurlhk: String,
    val name: String,
    val platico: String,
    val platname: String,
    val price: String,
    val typename: String,
    val is_quanhou: Int,
    val deduct_integral: Int,
)
