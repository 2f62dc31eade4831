package com.evsazo.game.api.beans.game

import android.os.Parcel
import android.os.Parcelable
import j9.c_2

data class Smallimg(
    @c_2("aid") val aid: Int,   //ID
    @c_2("showtype") val showtype: Int,
    @c_2("url") val url: String?,
    @c_2("arcurl") val arcurl: String?,
    @c_2("litpic") val litpic: String?,
    @c_2("title") val title: String?,
    @c_2("webviewurl") val webviewurl: String?
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them, so reordering or adding a
     * field means changing both places together.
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

    /**
     * The three ints go first, then the five strings; nulls written here come back as null from
     * readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aid)
        parcel.writeInt(showtype)
        parcel.writeString(url)
        parcel.writeString(arcurl)
        parcel.writeString(litpic)
        parcel.writeString(title)
        parcel.writeString(webviewurl)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static field named CREATOR, which this named companion provides.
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
