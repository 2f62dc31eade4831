/*
 * Holds a payment's price and discount amounts as strings, plus a list of promotions, and flattens
 * them into an Android Parcel. writeToParcel writes ten strings in a fixed order, then the
 * promotion count, then each promotion. Creator.createFromParcel reads them back in that same
 * order, so both methods must change together. Promotion uses the same pattern for its own four
 * strings.
 */
package com.evsazo.game.busibase.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @ClassName:      PayInfo
 *
 */

data class PayInfo(
    val appDiscount: String? = "",
    val discount: String? = "",
    val originalPrice: String? = "",
    val payPrice: String? = "",
    val sellingPrice: String? = "",
    val shortDiscountPrice: String? = "",
    val totalDiscountPrice: String? = "",
    val totalOriginalPrice: String? = "",
    val totalSellingPrice: String?,
    val pointAmount: String? = "",
    val promotionList: List<Promotion>
) : Parcelable {
    /**
     * All four fields are non-null, so the reader's !! assertions hold only while the reads match
     * writeToParcel field for field.
     */
    data class Promotion(
        val amount: String,
        val couponName: String,
        val type: String,
        val typeName: String
    ) : Parcelable {

        /**
         * The fields are written in declaration order, and Creator reads them back by position
         * rather than by name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amount)
            parcel.writeString(couponName)
            parcel.writeString(type)
            parcel.writeString(typeName)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Promotion> {
            override fun createFromParcel(parcel: Parcel): Promotion {
                return Promotion(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Promotion?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promotion> = Creator()
        }

    }

    /**
     * The layout is ten nullable strings, then an int count, then each promotion's four strings
     * inline, with no separator between items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appDiscount)
        parcel.writeString(discount)
        parcel.writeString(originalPrice)
        parcel.writeString(payPrice)
        parcel.writeString(sellingPrice)
        parcel.writeString(shortDiscountPrice)
        parcel.writeString(totalDiscountPrice)
        parcel.writeString(totalOriginalPrice)
        parcel.writeString(totalSellingPrice)
        parcel.writeString(pointAmount)
        // The count tells the reader how many promotions follow. For example, two promotions write
        // the int 2 followed by eight strings.
        parcel.writeInt(promotionList.size)
        promotionList.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayInfo> {
        override fun createFromParcel(parcel: Parcel): PayInfo {
            // Arguments are positional, so the ten reads fill appDiscount through pointAmount in
            // write order. totalSellingPrice has no default, so every value is passed explicitly.
            return PayInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { count ->
                    ArrayList<Promotion>(count).apply {
                        // This reads exactly count promotions. A count of 0 leaves an empty list.
                        repeat(count) {
                            add(Promotion.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PayInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayInfo> = Creator()
    }
}
