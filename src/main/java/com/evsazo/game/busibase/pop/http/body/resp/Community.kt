/*
 * Community and its nested VideoAttachFile are made Parcelable by hand. Each writeToParcel writes
 * the fields in a fixed order, and the matching Parcel constructor reads them back in that same
 * order. Each CREATOR companion lets Android rebuild an object from a Parcel.
 */
package com.evsazo.game.busibase.pop.http.body.resp

import android.os.Parcel
import android.os.Parcelable

/**
 * A community a content item belongs to; VideoAttachFile is one picture or video of a post.
 */
data class Community(
    val id: Int,
    val name: String?,
    val thumbnailPath: String?
) : Parcelable {
    /**
     * Reads id, name and thumbnailPath in the order writeToParcel writes them; reordering either
     * side would shift every field.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(thumbnailPath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Community> {
        override fun createFromParcel(parcel: Parcel): Community = Community(parcel)

        override fun newArray(size: Int): Array<Community?> = arrayOfNulls(size)
    }

    data class VideoAttachFile(
        val filePath: String?,
        val thumbnailPath: String?,
        val width: Int,
        val height: Int,
        val duration: Long?
    ) : Parcelable {
        /**
         * duration goes through readValue and writeValue so that a null survives the round trip,
         * which readLong could not carry.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readValue(Long::class.java.classLoader) as Long?
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(filePath)
            parcel.writeString(thumbnailPath)
            parcel.writeInt(width)
            parcel.writeInt(height)
            parcel.writeValue(duration)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<VideoAttachFile> {
            override fun createFromParcel(parcel: Parcel): VideoAttachFile = VideoAttachFile(parcel)

            override fun newArray(size: Int): Array<VideoAttachFile?> = arrayOfNulls(size)
        }
    }
}
