/*
 * Carries one horizontal game-list configuration and its game cards between Android components as
 * a Parcelable. The outer bean writes its fields in declaration order and embeds each card by
 * calling that card's own writeToParcel. Its CREATOR therefore reads the cards back through the
 * card CREATOR at the same position. Each createFromParcel must mirror its writeToParcel field for
 * field, since reordering either side shifts every later value. Non-null String fields are read
 * with !!, so a parcel holding null in those slots throws while being read.
 */
package com.evsazo.game.api.beans.game

import android.os.Parcel
import android.os.Parcelable

data class IndependentHorizontalBean(
    val backgroundUrl: String?,
    val gameCardInfos: List<GameCardInfos>?,
    val configId: Int,
    val configName: String,
    val endTime: Int,
    val headerUrl: String?,
    val itemLayoutType: Int,
    val logoUrl: String,
    val showStyle: String,
) : Parcelable {

    data class GameCardInfos(
        val cname: String,
        val currentPrice: String,
        val discount: String?,
        val discountAmount: String?,
        val faceUrl: String,
        val free: Int,
        val gameId: Int,
        val gameLabel: Int,
        val genres: List<String>,
        val lowest: Int,
        val originalPrice: String,
        val priceUnit: String,
        val showPrice: Int,
        val unPublishPrice: Boolean,
        val verticalFaceUrl: String,
    ) : Parcelable {

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cname)
            out.writeString(currentPrice)
            out.writeString(discount)
            out.writeString(discountAmount)
            out.writeString(faceUrl)
            out.writeInt(free)
            out.writeInt(gameId)
            out.writeInt(gameLabel)
            // writeStringList pairs with createStringArrayList on read, which rebuilds the genres
            // as an ArrayList.
            out.writeStringList(genres)
            out.writeInt(lowest)
            out.writeString(originalPrice)
            out.writeString(priceUnit)
            out.writeInt(showPrice)
            // A Parcel has no plain boolean slot here, so the flag goes in as 1 or 0, and the
            // reader treats any nonzero int as true.
            out.writeInt(if (unPublishPrice) 1 else 0)
            out.writeString(verticalFaceUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GameCardInfos> =
                object : Parcelable.Creator<GameCardInfos> {
                    override fun createFromParcel(parcel: Parcel): GameCardInfos {
                        // Arguments are positional and follow the write order exactly; only
                        // discount and discountAmount may come back null.
                        return GameCardInfos(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.createStringArrayList()!!,
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readInt() != 0,
                            parcel.readString()!!,
                        )
                    }

                    // Gives Android an empty typed array to fill when it unparcels arrays of
                    // cards.
                    override fun newArray(size: Int): Array<GameCardInfos?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested cards carry no own length or null marker, so the reader must consume exactly the size
     * written here before configId.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(backgroundUrl)
        // 0 marks a null list, 1 is followed by the size and the items
        if (gameCardInfos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gameCardInfos.size)
            gameCardInfos.forEach {
                // Writes the card fields inline rather than via writeParcelable, so no class name
                // precedes each card.
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(configId)
        out.writeString(configName)
        out.writeInt(endTime)
        out.writeString(headerUrl)
        out.writeInt(itemLayoutType)
        out.writeString(logoUrl)
        out.writeString(showStyle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndependentHorizontalBean> =
            object : Parcelable.Creator<IndependentHorizontalBean> {
                override fun createFromParcel(parcel: Parcel): IndependentHorizontalBean {
                    return IndependentHorizontalBean(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else GameCardInfos.CREATOR.let { creator ->
                            val size = parcel.readInt()
                            // The list is pre-sized to the count read. For example, marker 1 and
                            // size 2 read two card records before configId, while marker 1 and
                            // size 0 give an empty list instead of null.
                            ArrayList<GameCardInfos>(size).apply {
                                repeat(size) {
                                    add(creator.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                // Returns a null-filled array of the requested size, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int): Array<IndependentHorizontalBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
