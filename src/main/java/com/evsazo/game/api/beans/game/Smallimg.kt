/*
 * Holds one image entry that Gson builds from JSON and that moves between Android components as a
 * Parcelable. Fields are written to and read from the Parcel in one fixed order, and the string
 * fields may be null.
 */
package com.evsazo.game.api.beans.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Smallimg(
    @SerializedName("aid") val aid: Int,   //ID
    @SerializedName("showtype") val showtype: Int,
    @SerializedName("url") val url: String?,
    @SerializedName("arcurl") val arcurl: String?,
    @SerializedName("litpic") val litpic: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("webviewurl") val webviewurl: String?
) : Parcelable {
    /**
     * Reads the values in the same order writeToParcel writes them. Reordering either side would
     * put values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aid)
        parcel.writeInt(showtype)
        parcel.writeString(url)
        parcel.writeString(arcurl)
        parcel.writeString(litpic)
        parcel.writeString(title)
        parcel.writeString(webviewurl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Smallimg> {
        override fun createFromParcel(parcel: Parcel): Smallimg {
            return Smallimg(parcel)
        }

        override fun newArray(size: Int): Array<Smallimg?> {
            return arrayOfNulls(size)
        }
    }
}
