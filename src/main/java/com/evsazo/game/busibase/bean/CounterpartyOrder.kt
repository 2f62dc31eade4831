/*
 * Describes one order line item that Gson fills from JSON and that can be passed between
 * components as a Parcelable. Two JSON keys map to renamed properties: orderDetailId goes to
 * orderDetailNo, and productName goes to title. The Parcel constructor reads the eight fields in
 * the same order writeToParcel writes them. Changing one side without the other shifts every field
 * that follows.
 */
package com.evsazo.game.busibase.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CounterpartyOrder constructor(
    /** 游戏库存类型 */
    val gameInventoryType: String? = "",
    val gamePlatform: String? = "",
    val id: Int,
    /** 订单id */
    @SerializedName("orderDetailId")
    val orderDetailNo: Long,
    /** 封面地址 */
    val productCoverUrl: String? = "",
    /** 商品规格名 */
    val productSpecName: String? = "",
    /** 商品名称 */
    @SerializedName("productName")
    val title: String? = "",
    /** 数量 */
    val quantity: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameInventoryType)
        parcel.writeString(gamePlatform)
        // id is an Int and orderDetailNo is a Long, so the read side must call readInt and then
        // readLong at these positions.
        parcel.writeInt(id)
        parcel.writeLong(orderDetailNo)
        parcel.writeString(productCoverUrl)
        parcel.writeString(productSpecName)
        parcel.writeString(title)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CounterpartyOrder> {
        override fun createFromParcel(parcel: Parcel): CounterpartyOrder {
            return CounterpartyOrder(parcel)
        }

        override fun newArray(size: Int): Array<CounterpartyOrder?> {
            return arrayOfNulls(size)
        }
    }

}
