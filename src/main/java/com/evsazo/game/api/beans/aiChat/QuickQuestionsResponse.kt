/*
 * Quick questions for a chat scene, made Parcelable: writeToParcel writes the question list and
 * then the scene, and createFromParcel reads them back in that same order.
 */
package com.evsazo.game.api.beans.aiChat

import android.os.Parcel
import android.os.Parcelable

/**
 * @desc: 快捷问题
 */
data class QuickQuestionsResponse(
    val questions: MutableList<String>,
    val scene: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(questions)
        out.writeString(scene)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickQuestionsResponse> {
        override fun createFromParcel(parcel: Parcel): QuickQuestionsResponse {
            // Both reads use !!, so a parcel holding a null list or scene throws instead of
            // yielding an object.
            return QuickQuestionsResponse(
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QuickQuestionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
