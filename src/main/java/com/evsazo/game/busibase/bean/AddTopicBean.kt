/*
 * Holds one topic entry (id, name, hot status, follow flag, color, bold) and makes it Parcelable
 * so it can be passed between Android components. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them. The top-level deepClone writes any Parcelable to a
 * temporary Parcel and reads it back to get a new instance.
 */
package com.evsazo.game.busibase.bean

import android.os.Parcel
import android.os.Parcelable

data class AddTopicBean constructor(
    val id: Long,
    val name: String? = "",
    val hotStatus: Int = 0,
    var followFlag: Int = 0,
    var color: Int = 0,
    var bold: Boolean = false,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() == 1
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(hotStatus)
        parcel.writeInt(followFlag)
        parcel.writeInt(color)
        // The boolean is stored as an int, 1 for true and 0 for false. On read, only 1 becomes
        // true.
        parcel.writeInt(if (bold) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddTopicBean> {
        override fun createFromParcel(parcel: Parcel): AddTopicBean {
            return AddTopicBean(parcel)
        }

        override fun newArray(size: Int): Array<AddTopicBean?> {
            return arrayOfNulls(size)
        }
    }

}

// Copies the object by writing it to a Parcel and reading it back
fun <T : Parcelable> deepClone(objectToClone: T): T? {
    var parcel: Parcel? = null
    try {
        parcel = Parcel.obtain()
        parcel.writeParcelable(objectToClone, 0)
        // Rewinds to the start so the read sees the object that was just written.
        parcel.setDataPosition(0)
        return parcel.readParcelable(objectToClone.javaClass.classLoader)
    } finally {
        // Runs even when the read throws, so the Parcel always goes back to the pool.
        parcel?.recycle()
    }
}
