/*
 * Carries a Steam profile's achievement summary and achievement list so Android can pass it
 * between components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR builds the object through the Parcel constructor, which has to read them back in that
 * same order.
 */
package com.evsazo.game.busibase.pop.http.body.resp

import android.os.Parcel
import android.os.Parcelable

data class SteamAchievementInfo(
    val name: String? = "",
    val hasGame: Int = 0,
    val achievementCount: Int = 0,
    val hasAchievementCount: Int = 0,
    val achievementPercent: String? = "",
    val headUrl: String? = "",
    val avatar: String? = "",
    val achievements: List<Achievement>? = null,
    val steamAccount: SteamAccountInfo? = null
) : Parcelable {
    /**
     * Reads follow writeToParcel's order field by field, so reordering either side makes every
     * later read return the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Achievement.CREATOR),
        TODO("steamAccount")
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(hasGame)
        parcel.writeInt(achievementCount)
        parcel.writeInt(hasAchievementCount)
        parcel.writeString(achievementPercent)
        parcel.writeString(headUrl)
        parcel.writeString(avatar)
        parcel.writeTypedList(achievements)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SteamAchievementInfo> {
        override fun createFromParcel(parcel: Parcel): SteamAchievementInfo {
            return SteamAchievementInfo(parcel)
        }

        override fun newArray(size: Int): Array<SteamAchievementInfo?> {
            return arrayOfNulls(size)
        }
    }
}
