/*
 * Holds a user message id and an agent message id and implements Parcelable by hand, writing and
 * reading the two longs in the same order.
 */
package com.evsazo.game.api.request

import android.os.Parcel
import android.os.Parcelable

data class AiChatCancelFeedBackReq(
    val userMessageId: Long,
    val agentMessageId: Long,
) : Parcelable { override fun describeContents(): Int { // 对于基本类型，通常返回0
    return 0 } override fun writeToParcel(dest: Parcel, flags: Int) { // 写入每个字段到Parcel对象
        // createFromParcel reads by position, so this write order must match its constructor
        // arguments.
        dest.writeLong(userMessageId)
        dest.writeLong(agentMessageId)
    }

    companion object CREATOR : Parcelable.Creator<AiChatCancelFeedBackReq> { override fun createFromParcel(parcel: Parcel): AiChatCancelFeedBackReq { return AiChatCancelFeedBackReq(parcel.readLong(), parcel.readLong()) }

        override fun newArray(size: Int): Array<AiChatCancelFeedBackReq?> { return arrayOfNulls(size) } }
}
