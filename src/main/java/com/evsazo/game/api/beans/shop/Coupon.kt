/*
 * Coupon record where every field has a default, so it can be built empty; the two var flags
 * record receipt and whether it is applied.
 */
package com.evsazo.game.api.beans.shop

data class Coupon(
    //优惠券创建时间
    val created_at: String = "",
    val discount: String = "",
    //优惠券过期时间
    val endtime: String = "",
    //优惠券生效时间
    val starttime: String = "",
    val getid: Int = 1,
    //优惠券id
    val id: String = "",
    val game_ids: String = "",
    //优惠券编号
    val coupon_id: String = "",
    //优惠券名称
    val name: String = "",
    //优惠券面值
    val price: String = "",
    //描述
    val desc : String = "",
    //适用名称
    val subname : String = "",
    var is_receive: Int = 0,//0表未领取 1表以领取
    var isChecked: Boolean = true//默认开启使用优惠劵
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a Coupon.
        if (other?.javaClass != javaClass) return false
        other as Coupon
        // Only id and coupon_id decide equality; dates, prices and both flags are ignored.
        if (id != other.id) return false
        if (coupon_id != other.coupon_id) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals compares, keeping them consistent.
        var result = coupon_id.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }


}
