/*
 * Pairs a nullable tag name with a numeric id and writes both into a Parcel, the string first and
 * then the long. The Parcel constructor reads them back in that same order.
 */
package com.evsazo.game.api.beans.game

import android.os.Parcel
import android.os.Parcelable

data class IndependentTag(
    val tagName:String?,
    val tagId:Long
):Parcelable{
    /**
     * tagName may come back null, because readString returns null for a string that was written as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(tagName)
            writeLong(tagId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IndependentTag> {
        override fun createFromParcel(parcel: Parcel): IndependentTag {
            return IndependentTag(parcel)
        }

        override fun newArray(size: Int): Array<IndependentTag?> {
            return arrayOfNulls(size)
        }
    }

}
