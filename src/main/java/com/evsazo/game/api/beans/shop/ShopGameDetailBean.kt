/*
 * Holds one shop game's details as an immutable data class, reusing the Highconfig and Lowconfig
 * element types nested in GameDetailBean.Data so both beans share those shapes.
 */
package com.evsazo.game.api.beans.shop

import com.evsazo.game.api.beans.game.GameDetailBean

/**
 * Only highconfig, lowconfig and score are nullable, so those three need null checks; every other
 * property, including all the lists, is non-null. As a data class, its equals, hashCode and copy
 * use every listed property.
 */
data class ShopGameDetailBean(
    val aid: String,
    val arcurl: String,
    val arcurlhk: String,
    val cnname: String,
    val developer: String,
    val disrate: String,
    val enname: String,
    val follow: Int,
    val highconfig: List<GameDetailBean.Data.Highconfig>?,
    val id: String,
    val is_bind: Int,
    val is_discount: Int,
    val is_give: Int,
    val is_hk: Int,
    val is_new: Int,
    val is_shd: Int,
    val lang: String,
    val litpic: String,
    val lowconfig: List<GameDetailBean.Data.Lowconfig>?,
    val marcurl: String,
    val marcurlhk: String,
    val name: String,
    val piclist: List<String>,
    val platico: String,
    val platname: String,
    val price: String,
    val protype: String,
    val protypename: String,
    val publishdate: String,
    val publisher: String,
    val publishname: String,
    val score: String?,
    val showtype: Int,
    val typename: String,
    val webviewurl: String,
    val zan_list: ZanList,
    val zt_aid: Int,
    val zt_arcurl: String,
    val coupon: List<Coupon>,
    val videolist: List<String>,
    val videopic: List<String>,
    val is_quanhou: Int,
    val deduct_integral: Int
)
