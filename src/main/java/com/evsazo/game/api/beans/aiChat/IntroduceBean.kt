/*
 * Default introduction shown before any chat record exists, made Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields in declaration order, with booleans
 * stored as 1 or 0, and createFromParcel reads them back in exactly that order, so both must
 * change together.
 */
package com.evsazo.game.api.beans.aiChat

import android.os.Parcel
import android.os.Parcelable

/**
 *   @describe:  没有对话记录前的默认引导
 */
data class IntroduceBean(
    val enable: Boolean,
    val avatarUrl: String,
    val characterUrl: String,
    val currentSessionPresent: Boolean,
    val name: String,
    val welcomeMessage: String,
    val dislikeFeedbackReasons: MutableList<String>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (enable) 1 else 0)
        out.writeString(avatarUrl)
        out.writeString(characterUrl)
        out.writeInt(if (currentSessionPresent) 1 else 0)
        out.writeString(name)
        out.writeString(welcomeMessage)
        out.writeStringList(dislikeFeedbackReasons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroduceBean> {
        override fun createFromParcel(parcel: Parcel): IntroduceBean {
            // The four strings are read with !!, so a null string in the parcel throws here; only
            // the reason list may come back null.
            return IntroduceBean(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<IntroduceBean?> {
            return arrayOfNulls(size)
        }
    }
}
