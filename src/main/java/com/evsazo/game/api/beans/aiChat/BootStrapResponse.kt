/*
 * Makes a response and its nested Entry Parcelable. writeToParcel writes fields in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order, handing the nested Entry
 * to Entry.CREATOR. Both sides must change together whenever a field is added or reordered.
 */
package com.evsazo.game.api.beans.aiChat

import android.os.Parcel
import android.os.Parcelable

data class BootStrapResponse(
    val chatReady: Boolean,
    val enabled: Boolean,
    val entry: Entry?,
    val greeting: String,
    val quickQuestionMode: String,
    val scene: String,
    val dislikeFeedbackReasons: List<String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the reader maps any nonzero int back to true.
        out.writeInt(if (chatReady) 1 else 0)
        out.writeInt(if (enabled) 1 else 0)
        // writeTypedObject records whether entry is null, so a null Entry reads back as null.
        out.writeTypedObject(entry, flags)
        out.writeString(greeting)
        out.writeString(quickQuestionMode)
        out.writeString(scene)
        // A null list stays null, because createStringArrayList returns null for it.
        out.writeStringList(dislikeFeedbackReasons)
    }

    data class Entry(
        val actionText: String?,
        val avatarUrl: String?,
        val description: String?,
        val title: String?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Four nullable strings are written here, and createFromParcel below reads them back in
         * this exact order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(actionText)
            out.writeString(avatarUrl)
            out.writeString(description)
            out.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<Entry> {
            override fun createFromParcel(parcel: Parcel): Entry = Entry(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Entry?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<BootStrapResponse> {
        override fun createFromParcel(parcel: Parcel): BootStrapResponse {
            // Reads in writeToParcel's order; a null greeting, quickQuestionMode or scene throws
            // NullPointerException at the !! operator.
            return BootStrapResponse(
                parcel.readInt() != 0, // chatReady
                parcel.readInt() != 0, // enabled
                parcel.readTypedObject(Entry.CREATOR),
                parcel.readString()!!, // greeting
                parcel.readString()!!, // quickQuestionMode
                parcel.readString()!!, // scene
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<BootStrapResponse?> {
            return arrayOfNulls(size)
        }
    }
}
