/*
 * Holds feedback on an agent message and implements Parcelable by hand, writing and reading its
 * five fields in one fixed order.
 */
package com.evsazo.game.api.request

import android.os.Parcel
import android.os.Parcelable

data class AiChatFeedBackReq(
    val agentMessageId: Long,
    val dislikeReason: String?,
    val feedbackType: String,
    val textComment: String?,
    val userMessageId: Long,
) : Parcelable { override fun describeContents(): Int { // 对于基本类型，通常返回0
    return 0 } override fun writeToParcel(dest: Parcel, flags: Int) { // 写入每个字段到Parcel对象
        // Order must match the positional reads in createFromParcel.
        dest.writeLong(agentMessageId)
        dest.writeString(dislikeReason)
        dest.writeString(feedbackType)
        dest.writeString(textComment)
        dest.writeLong(userMessageId)
    }

    /**
     * The !! relies on writeToParcel never writing null for the non-null feedbackType.
     */
    companion object CREATOR : Parcelable.Creator<AiChatFeedBackReq> { override fun createFromParcel(parcel: Parcel): AiChatFeedBackReq { return AiChatFeedBackReq(parcel.readLong(), parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readLong()) }

        override fun newArray(size: Int): Array<AiChatFeedBackReq?> { return arrayOfNulls(size) } }
}
