/*
 * Carries one achievement's names, description, icon strings, hidden and achieved flags, unlock
 * time and a BigDecimal percent. It implements Parcelable so it can be passed between Android
 * components.
 */
package com.evsazo.game.busibase.pop.http.body.resp

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Achievement(
        val name: String? = "",
        val displayName: String? = "",
        val description: String? = "",
        val hidden: Int = 0,
        val percent: BigDecimal? = null,
        val icon: String? = "",
        val iconGray: String? = "",
        val unlockTime: String? = "",
        val achieved: Int = 0
) : Parcelable {
        /**
         * This is the Parcel constructor that CREATOR uses. It reads strings and ints in the same
         * sequence writeToParcel emits them, so both must change together when fields are added or
         * moved.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                TODO("percent"),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
        ) {
        }

        /**
         * Writes three strings, then hidden, then three more strings, then achieved. Every read in
         * the Parcel constructor must follow this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(displayName)
                parcel.writeString(description)
                parcel.writeInt(hidden)
                parcel.writeString(icon)
                parcel.writeString(iconGray)
                parcel.writeString(unlockTime)
                parcel.writeInt(achieved)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Achievement> {
                override fun createFromParcel(parcel: Parcel): Achievement {
                        return Achievement(parcel)
                }

                override fun newArray(size: Int): Array<Achievement?> {
                        return arrayOfNulls(size)
                }
        }
}
