/*
 * Holds a game card's price, label and image data for chat, and lets Android pass it through a
 * Parcel. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in that same order. The nested GameLabel list is written as a presence flag, then a
 * count, then each label's fields inline. Both sides of the format must change together. Any
 * added, removed or reordered field shifts every later read.
 */
package com.evsazo.game.api.beans.aiChat

import android.os.Parcel
import android.os.Parcelable

data class ChatGameCard(
    val category: Int,
    val cname: String,
    val communityId: Int,
    val currentPrice: String,
    val discount: String,
    val faceUrl: String,
    val free: Int,
    val gameId: Int,
    val gameLabel: String,
    val gameLabels: List<GameLabel>?,
    val lowest: Int,
    val name: String,
    val originalPrice: String,
    val priceUnit: String,
    val sourceLogoUrl:String?,
) : Parcelable {
    /**
     * 0 means the parcel carries no file descriptors, and none of these fields hold one.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel step for step, because a Parcel has no
     * field names, only positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category)
        parcel.writeString(cname)
        parcel.writeInt(communityId)
        parcel.writeString(currentPrice)
        parcel.writeString(discount)
        parcel.writeString(faceUrl)
        parcel.writeInt(free)
        parcel.writeInt(gameId)
        parcel.writeString(gameLabel)
        // The flag tells null apart from an empty list: null writes just 0, while an empty list
        // writes 1 and then a count of 0.
        if (gameLabels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameLabels.size)
            // Each label writes its four fields with no header of its own, so the count written
            // above is the only way the reader knows where the labels end.
            gameLabels.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(lowest)
        parcel.writeString(name)
        parcel.writeString(originalPrice)
        parcel.writeString(priceUnit)
        // sourceLogoUrl is the only string that may be null; writeString records the null, and the
        // matching readString returns it.
        parcel.writeString(sourceLogoUrl)
    }

    data class GameLabel(
        val id: Int,
        val name: String,
        val sourceType: Int,
        val type: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The same order (id, name, sourceType, type) is read back in Creator.createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeInt(sourceType)
            parcel.writeInt(type)
        }

        class Creator : Parcelable.Creator<GameLabel> {
            override fun createFromParcel(parcel: Parcel): GameLabel {
                return GameLabel(
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    sourceType = parcel.readInt(),
                    type = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GameLabel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GameLabel> = Creator()
        }
    }

    class Creator : Parcelable.Creator<ChatGameCard> {
        override fun createFromParcel(parcel: Parcel): ChatGameCard {
            val category = parcel.readInt()
            // The !! throws NullPointerException if a null string sits at this position, for
            // example when the read order has drifted from the write order.
            val cname = parcel.readString()!!
            val communityId = parcel.readInt()
            val currentPrice = parcel.readString()!!
            val discount = parcel.readString()!!
            val faceUrl = parcel.readString()!!
            val free = parcel.readInt()
            val gameId = parcel.readInt()
            val gameLabel = parcel.readString()!!
            // A flag of 0 yields null; any other value means a count follows. For example, flag 1
            // and count 2 read two labels in turn.
            val gameLabels = if (parcel.readInt() == 0) {
                null
            } else {
                // MutableList runs the lambda once per index in ascending order, so the labels
                // come back in the order they were written.
                MutableList(parcel.readInt()) {
                    GameLabel.CREATOR.createFromParcel(parcel)
                }
            }
            val lowest = parcel.readInt()
            val name = parcel.readString()!!
            val originalPrice = parcel.readString()!!
            val priceUnit = parcel.readString()!!
            // There is no !! here, which matches the nullable sourceLogoUrl field.
            val sourceLogoUrl = parcel.readString()
            return ChatGameCard(
                category = category,
                cname = cname,
                communityId = communityId,
                currentPrice = currentPrice,
                discount = discount,
                faceUrl = faceUrl,
                free = free,
                gameId = gameId,
                gameLabel = gameLabel,
                gameLabels = gameLabels,
                lowest = lowest,
                name = name,
                originalPrice = originalPrice,
                priceUnit = priceUnit,
                sourceLogoUrl = sourceLogoUrl
            )
        }

        override fun newArray(size: Int): Array<ChatGameCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatGameCard> = Creator()
    }
}
