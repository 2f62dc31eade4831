/*
 * Carries a board's id and nullable name, and implements Parcelable so it can be passed between
 * Android components.
 */
package com.evsazo.game.api.beans.bbs

import android.os.Parcel
import android.os.Parcelable

// 板块实体类
data class PlateBean(val typeid: Int, val typename: String?) : Parcelable {
    /**
     * Writes typeid before typename; the parcel constructor must read them back in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(typeid)
        parcel.writeString(typename)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlateBean> {
        override fun createFromParcel(parcel: Parcel): PlateBean {
            return PlateBean(parcel)
        }

        override fun newArray(size: Int): Array<PlateBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them, so typename may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString()
    )
}
