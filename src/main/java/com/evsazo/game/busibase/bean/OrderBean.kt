/*
 * Models an order row for a multi-type list through MultiItemEntity, whose itemType is set once in
 * the init block. Every other field keeps its declared initial value unless something outside this
 * class sets it. The Parcelable path writes and reads only itemType, so an order rebuilt from a
 * Parcel has every other field back at its default.
 */
package com.evsazo.game.busibase.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class OrderBean(itemType: Int = 1) : MultiItemEntity,Parcelable {
    /**
     * Reads the single int in the same order writeToParcel writes it; the two must change
     * together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt())

    /*订单编号*/
    val orderNo:String = ""
    val orderDetailNo:String = ""
    val paymentNo:String = ""
    /*四个时间戳*/
    val createTime : Long = 0L
    val payOverTime : Long = 0L
    val deliverTime : Long = 0L
    val refundTime : Long = 0L
    /**支付时间*/
    val payTime : Long = 0L
    /**兑换时间*/
    val exchangeTime : Long = 0L
    /**
     * With Gson, the JSON key specialOrderType fills this field.
     */
    @SerializedName(value = "specialOrderType")
    val appShopOrderSource :Int = 0
    /*游戏id*/
    val gameId:Int? = null
    /*游戏平台*/
    val gamePlatform:String = ""
    /**
     * With Gson, either JSON key fills this field.
     */
    @SerializedName(value = "gameInventoryName", alternate = ["gameInventoryTypeName"])
    val gameInventoryTypeName:String = ""
    val gameInventoryType = 0
    /*物品展示图片*/
    val productCoverUrl:String = ""
    val productName:String = ""
    val productId:Int = 0
    val productType:Int = 0
    val productPreSale:Boolean = false
    val productSpecName:String = ""
    /*折前金额*/
    val totalOriginalPrice:String? = null
    val payInfo:PayInfo? = null
    /*应付金额*/
    val payPrice:String = ""
    val shipments: List<Shipment>? = null
    val quantity  //订单数量
            = 0
    var steamGame = false
    var sellStatus = 0
    val orderShowStatus =  0
    val exchangeUserId = ""
    val exchangeUserNickName = ""
    var exchangeStatus = 0
    val exchangeId = ""
    var selected = false

    /**
     * Has no initializer here; the init block below assigns it from the constructor argument.
     */
    override var itemType: Int

    companion object CREATOR : Parcelable.Creator<OrderBean> {
        override fun createFromParcel(parcel: Parcel): OrderBean {
            return OrderBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderBean?> {
            return arrayOfNulls(size)
        }

    }

    init {
        this.itemType = itemType
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
    }


}
