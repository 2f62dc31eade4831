/*
 * Describes a discovered video and makes it Parcelable for passing between Android components. The
 * Parcel constructor must read the seven fields in exactly the order writeToParcel writes them, or
 * values shift into the wrong properties.
 */
package com.evsazo.game.api.beans.splash

import android.os.Parcel
import android.os.Parcelable

/**
 * 发现视频
 */
data class FindVideo(
    val aid: Int,
    val click: String?,
    val litpic: String?,
    val pubdate_at: Int,
    val timequantum: String?,
    val title: String?,
    val url: String?
):Parcelable{
    /**
     * Nullable strings written as null are read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aid)
        parcel.writeString(click)
        parcel.writeString(litpic)
        parcel.writeInt(pubdate_at)
        parcel.writeString(timequantum)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR name is what Android's Parcel machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FindVideo> {
        override fun createFromParcel(parcel: Parcel): FindVideo {
            return FindVideo(parcel)
        }

        override fun newArray(size: Int): Array<FindVideo?> {
            return arrayOfNulls(size)
        }
    }
}
