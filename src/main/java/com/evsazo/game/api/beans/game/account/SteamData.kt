/*
 * Describes one Steam player profile and carries it across Android Parcels. writeToParcel and the
 * Parcel constructor handle all sixteen fields in the same order with matching types; a field
 * added, removed or moved in one must change the same way in the other, or every later field reads
 * a wrong value. Nullable strings pass through writeString and readString, so null survives the
 * round trip.
 */
package com.evsazo.game.api.beans.game.account

import android.os.Parcel
import android.os.Parcelable

/**
 * Unlike Game, equality and hashing here are the data-class defaults over all sixteen properties,
 * gameLevel included.
 */
data class SteamData(
    val avatar: String?,
    val avatarfull: String?,
    val avatarhash: String?,
    val avatarmedium: String?,
    val communityvisibilitystate: Int,
    val personaname: String?,
    val personastate: Int,
    val personastateflags: Int,
    val primaryclanid: String?,
    val profilestate: Int,
    val profileurl: String?,
    val realname: String?,
    val steamid: String?,
    val timecreated: Long,
    val loccountrycode: String?,
    var gameLevel: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(avatarfull)
        parcel.writeString(avatarhash)
        parcel.writeString(avatarmedium)
        parcel.writeInt(communityvisibilitystate)
        parcel.writeString(personaname)
        parcel.writeInt(personastate)
        parcel.writeInt(personastateflags)
        parcel.writeString(primaryclanid)
        parcel.writeInt(profilestate)
        parcel.writeString(profileurl)
        parcel.writeString(realname)
        parcel.writeString(steamid)
        // timecreated is the only Long, so it pairs with readLong in the constructor; an Int call
        // here would shift all later fields.
        parcel.writeLong(timecreated)
        parcel.writeString(loccountrycode)
        // gameLevel, the only var, is written last and read last.
        parcel.writeString(gameLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SteamData> {
        override fun createFromParcel(parcel: Parcel): SteamData {
            return SteamData(parcel)
        }

        override fun newArray(size: Int): Array<SteamData?> {
            return arrayOfNulls(size)
        }
    }
}
