/*
 * Lets a banner entry and its linked communities pass between Android components by flattening it
 * into a Parcel and rebuilding it. writeToParcel writes the community count, then each community,
 * then the scalar fields in constructor order. CREATOR.createFromParcel reads that same sequence
 * back, so both sides must keep the same order and types. Booleans travel as the ints 1 or 0.
 */
package com.evsazo.game.api.beans.game

import android.os.Parcel
import android.os.Parcelable

/**
 * 轮播图
 */
data class IndependentBannerBean(
        val communities: List<Community>,
        val contentId: Int,
        val contentType: String,
        val contentTypeId: Int,
        val createTime: String,
        val endTime: Long,
        val fontStyle: Int,
        val fullScreen: Boolean,
        val gameConfigId: Int,
        val gameConfigName: String,
        val gameIcon: String,
        val gameId: Int,
        val gameName: String,
        val id: Int,
        val mustLogin: Boolean,
        val picUrl: String,
        val sort: Int,
        val startTime: Long,
        val title: String,
        val url: String
) : Parcelable {
    data class Community(
            val id: Int,
            val name: String,
            val thumbnailPath: String
    ) : Parcelable {
        /**
         * Reads id, name and thumbnailPath in the order writeToParcel below writes them; a null
         * string in the parcel throws at the !!.
         */
        companion object CREATOR : Parcelable.Creator<Community> {
            override fun createFromParcel(parcel: Parcel): Community {
                return Community(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                )
            }

            /**
             * Returns an all-null array for the framework to fill.
             */
            override fun newArray(size: Int): Array<Community?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero means the object holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(thumbnailPath)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many nested records come before the banner
        // fields; for example, two communities give 2 followed by two (int, string, string)
        // records.
        parcel.writeInt(communities.size)
        for (comm in communities) {
            // Each community is written inline with no class name, so the reader must call
            // Community.CREATOR directly rather than a generic readParcelable.
            comm.writeToParcel(parcel, flags)
        }
        parcel.writeInt(contentId)
        parcel.writeString(contentType)
        parcel.writeInt(contentTypeId)
        parcel.writeString(createTime)
        parcel.writeLong(endTime)
        parcel.writeInt(fontStyle)
        // Read back as != 0, so any nonzero value would mean true.
        parcel.writeInt(if (fullScreen) 1 else 0)
        parcel.writeInt(gameConfigId)
        parcel.writeString(gameConfigName)
        parcel.writeString(gameIcon)
        parcel.writeInt(gameId)
        parcel.writeString(gameName)
        parcel.writeInt(id)
        parcel.writeInt(if (mustLogin) 1 else 0)
        parcel.writeString(picUrl)
        parcel.writeInt(sort)
        parcel.writeLong(startTime)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<IndependentBannerBean> {
        override fun createFromParcel(parcel: Parcel): IndependentBannerBean {
            // This must be the count written first; when it is 0 the loop is skipped and the list
            // is empty.
            val size = parcel.readInt()
            val comunities = ArrayList<Community>(size)
            for (i in 0 until size) {
                comunities.add(Community.CREATOR.createFromParcel(parcel))
            }
            // Arguments are positional and must follow the write order exactly; one read out of
            // place shifts every later field.
            return IndependentBannerBean(
                    comunities,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IndependentBannerBean?> {
            return arrayOfNulls(size)
        }
    }
}
