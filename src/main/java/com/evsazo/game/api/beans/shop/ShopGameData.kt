/*
 * Holds one shop game entry as an immutable value, with names, links and price kept as strings and
 * flag-like fields as integers.
 */
package com.evsazo.game.api.beans.shop

/**
 * Price and disrate are strings, so callers must parse them before any arithmetic.
 */
data class ShopGameData(
    val aid: String,
    val arcurl: String,
    val arcurlhk: String,
    val cnname: String,
    val disrate: String,
    val enname: String,
    val id: String,
    val is_discounti: Int,
    val is_give: Int,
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
    val deduct_integral: Int
)
