/*
 * Describes one forum board that Gson can fill from JSON using either of two key sets, and that
 * Android can pass as a Parcelable. The Parcel constructor and writeToParcel must handle the same
 * twelve fields in the same order, and clone builds a blank instance.
 */
package com.evsazo.game.api.beans.bbs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BBSSubType(
    val arcurl: String?,
    val isfavorite: Int,
    val rank: Int,
    val threads: Int,

    @SerializedName(value = "fid", alternate = ["plateId"])
    var fid: Int,  //板块标识

    @SerializedName(value = "litpic", alternate = ["plateImage"])
    val litpic: String?,

    @SerializedName(value = "moderators", alternate = ["platModerators"])
    val moderators: String?,

    @SerializedName(value = "title", alternate = ["plateName","name"])
    val title: String?,  //板块名

    @SerializedName(value = "posts", alternate = ["platPosts"])
    val posts: Int,  //帖子数
    val todayposts: Int,
    val yesterdayposts: Int,
    //状态
    var status: Int
) : Parcelable {

    /**
     * Android finds this object by the name CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BBSSubType> {
        override fun createFromParcel(parcel: Parcel): BBSSubType {
            return BBSSubType(parcel)
        }

        override fun newArray(size: Int): Array<BBSSubType?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns a new instance with every int, status included, at zero and every string empty,
         * rather than a copy of an existing board.
         */
        @JvmStatic
        fun clone(): BBSSubType {
            return BBSSubType(
                "",
                0,
                0,
                0,
                0,
                "",
                "",
                "",
                0,
                0,
                0,
                0
            )
        }
    }

    /**
     * Reads in exactly writeToParcel's order; since most fields are Int, a mismatch would shift
     * values without any error, so fid might receive threads.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arcurl)
        parcel.writeInt(isfavorite)
        parcel.writeInt(rank)
        parcel.writeInt(threads)
        parcel.writeInt(fid)
        parcel.writeString(litpic)
        parcel.writeString(moderators)
        parcel.writeString(title)
        parcel.writeInt(posts)
        parcel.writeInt(todayposts)
        parcel.writeInt(yesterdayposts)
        parcel.writeInt(status)
    }
}
