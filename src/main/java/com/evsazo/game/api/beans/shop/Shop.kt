/*
 * Holds one store item as plain immutable fields, filled from server data.
 */
package com.evsazo.game.api.beans.shop

/**
 * Yes/no flags such as is_discount, is_pre and deduct_integral are Int rather than Boolean, so
 * callers compare numbers.
 */
data class Shop(
    val aid: String, //分享id
    val arcurl: String,
    val arcurlhk: String, //繁体分享链接
    val cnname: String,
    val disrate: Int, //0-10 折数
    val enname: String,
    val id: String, //视频id
    val is_discount: Int,
    val is_hk: Int,
    val is_new: Int,
    val is_pre: Int,//是否可以预定
    val is_shd: Int,
    val lang: String,
    val litpic: String,
    val marcurl: String,
    val marcurlhk: String,//繁体手机端分享链接
    val name: String,
    val platico: String,
    val platname: String,

    val price: String,//商品价格
    val typename: String,

    val is_quanhou: Int, //是否可以是全款预定
    val deduct_integral: Int, //是否可以抵扣积分
)
