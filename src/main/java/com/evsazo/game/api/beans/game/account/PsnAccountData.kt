/*
 * Carries an account's trophy counts, level, progress, online status and three nullable profile
 * strings, and implements Parcelable so the object can be written to and rebuilt from an Android
 * Parcel. The Parcel constructor and writeToParcel must handle the same eleven fields in the same
 * order.
 */
package com.evsazo.game.api.beans.game.account

import android.os.Parcel
import android.os.Parcelable

data class PsnAccountData(
    val avatarUrls: String?,
    val bronze: Int,
    val gamescount: Int,
    val gold: Int,
    val languagesUsed: String?,
    val level: Int,
    val onlineId: String?,
    val platinum: Int,
    val progress: Int,
    val silver: Int,
    var onlineStatus: Int
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no field
     * names, so reordering either side shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarUrls)
        parcel.writeInt(bronze)
        parcel.writeInt(gamescount)
        parcel.writeInt(gold)
        parcel.writeString(languagesUsed)
        parcel.writeInt(level)
        parcel.writeString(onlineId)
        parcel.writeInt(platinum)
        parcel.writeInt(progress)
        parcel.writeInt(silver)
        parcel.writeInt(onlineStatus)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsnAccountData> {
        override fun createFromParcel(parcel: Parcel): PsnAccountData {
            return PsnAccountData(parcel)
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<PsnAccountData?> {
            return arrayOfNulls(size)
        }
    }
}
