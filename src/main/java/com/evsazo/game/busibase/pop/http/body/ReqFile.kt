/*
 * Describes a file entry with local, remote and thumbnail paths plus sort, size, id, cover and
 * duration values, and implements Parcelable so Android can pass it between components.
 * writeToParcel and CREATOR.createFromParcel must agree on field order and on how nullable numbers
 * are encoded as a flag followed by a value.
 */
package com.evsazo.game.busibase.pop.http.body

import android.os.Parcel
import android.os.Parcelable

class ReqFile(
    val localFilePath: String? = "",
    val filePath: String? = "",
    val thumbnailPath: String? = "",
    val sort: Int,
    val width: Int?,
    val height: Int?,
    val fileId: Long,
    val isCover: Int?,
    val duration: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localFilePath)
        parcel.writeString(filePath)
        parcel.writeString(thumbnailPath)
        parcel.writeInt(sort)
        // A nullable Int is written as a presence flag, and the value follows only when it is
        // present. For example, a width of 640 is written as 1, 640, and a null width is written
        // as just 0.
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeLong(fileId)
        if (isCover == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isCover)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the name CREATOR. Its reads mirror the write order
     * exactly, so a new field must be added at the same position on both sides.
     */
    companion object CREATOR : Parcelable.Creator<ReqFile> {
        override fun createFromParcel(parcel: Parcel): ReqFile {
            // Nullable values are preceded by a presence flag (0 = null)
            return ReqFile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ReqFile?> {
            return arrayOfNulls(size)
        }
    }
}
