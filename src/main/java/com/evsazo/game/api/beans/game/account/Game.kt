/*
 * Describes one game with its name, icon and playtime, and carries it across Android Parcels.
 * Equality and hashing use only appid, so two entries with the same appid but different times or
 * names count as equal and collapse into one in sets and map keys.
 */
package com.evsazo.game.api.beans.game.account

import android.os.Parcel
import android.os.Parcelable

data class Game(
    val appid: Int,
    // 游戏总游玩时
    val playtime_forever: Int,
    // 上次游玩的时间,绝对值
    val rtime_last_played: Int,
    // 游戏名字
    var name: String?,
    // 游戏图标
    var img_icon_url: String?,
    // 两周内游玩时长
    var playtime_2weeks: Int,
) : Parcelable {
    /**
     * Reads the six fields in exactly the order writeToParcel writes them; a field added or moved
     * in one must change the same way in the other, or later fields read wrong values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
    )

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Game -> {
                this.appid == other.appid
            }
            else -> {
                // Any value that is not a Game falls back to the default identity check.
                super.equals(other)
            }
        }
    }

    override fun hashCode(): Int {
        // Returning appid keeps the hash consistent with equals.
        return appid
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appid)
        parcel.writeInt(playtime_forever)
        parcel.writeInt(rtime_last_played)
        parcel.writeString(name)
        parcel.writeString(img_icon_url)
        parcel.writeInt(playtime_2weeks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Game> {
        override fun createFromParcel(parcel: Parcel): Game {
            return Game(parcel)
        }

        override fun newArray(size: Int): Array<Game?> {
            return arrayOfNulls(size)
        }
    }
}
