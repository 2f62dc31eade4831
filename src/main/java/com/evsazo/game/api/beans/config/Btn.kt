/*
 * Makes Btn Parcelable: writeToParcel writes the six fields in declaration order, and CREATOR
 * rebuilds a Btn through the Parcel constructor, which reads them back in that order.
 */
package com.evsazo.game.api.beans.config

import android.os.Parcel
import android.os.Parcelable

data class Btn(val aid: Int, val arcurl: String?, val id: Int, val img: String?, val showtype: Int, val title: String?) : Parcelable{
    /**
     * The CREATOR name lets Android locate this factory.
     */
    companion object CREATOR : Parcelable.Creator<Btn> {
        override fun createFromParcel(parcel: Parcel): Btn {
            return Btn(parcel)
        }

        override fun newArray(size: Int): Array<Btn?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order must match the Parcel constructor exactly, because a Parcel stores values without
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(aid)
            writeString(arcurl)
            writeInt(id)
            writeString(img)
            writeInt(showtype)
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }


}
