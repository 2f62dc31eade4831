/*
 * Models a BaseBean response whose data holds a list of address entries, each implementing
 * Parcelable by hand so it can travel through an Android Parcel. The secondary constructor reads
 * fields back in the order that writeToParcel writes them, and CREATOR rebuilds each Info from
 * that stream.
 */
package com.evsazo.game.api.beans.personalCenter

import android.os.Parcel
import android.os.Parcelable

import com.evsazo.game.api.beans.BaseBean

data class UserAddrBean(
        val data: Data
) : BaseBean() {
    data class Data(
            val list: List<Info>
    )

    data class Info(
            val address: String?,
            val concat: String?,
            val full_address: String?,
            val id: Int,
            val is_default: Int,
            val mobile: String?,
            val region_address: String?,
            val region_area: Int,
            val region_city: Int,
            val region_province: Int
    ) : Parcelable {
        /**
         * Reads must follow writeToParcel's order exactly, which is three strings, two ints, two
         * strings and three ints. Any reordered or added field shifts every later value, and
         * readString may return null, which the nullable String fields accept.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
        )

        /**
         * Zero means no special objects, such as file descriptors, are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.address)
            dest.writeString(this.concat)
            dest.writeString(this.full_address)
            dest.writeInt(this.id)
            dest.writeInt(this.is_default)
            dest.writeString(this.mobile)
            dest.writeString(this.region_address)
            dest.writeInt(this.region_area)
            dest.writeInt(this.region_city)
            dest.writeInt(this.region_province)
        }

        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                return Info(parcel)
            }

            /**
             * Array slots start out null, which is why the element type is Info?.
             */
            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }
        }
    }
}
