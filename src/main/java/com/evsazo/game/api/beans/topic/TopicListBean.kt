/*
 * Holds one page of topics parsed by Gson from the keys named in each SerializedName. Each Topic
 * is also Parcelable, so it can be written into and rebuilt from an Android Parcel.
 */
package com.evsazo.game.api.beans.topic

import android.os.Parcel
import android.os.Parcelable
import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class TopicListBean(
    @SerializedName("data")val data: Data
) : BaseBean() {
    /**
     * list carries only the current page, while total and totalPage describe the whole result set.
     */
    data class Data(
        @SerializedName("list")val list: List<Topic>,
        @SerializedName("total")val total: Int,
        @SerializedName("total_page")val totalPage: Int
    ) {
        data class Topic(
            @SerializedName("click")val click: Int,
            @SerializedName("dynamic")val dynamic: Int,
            @SerializedName("id")val id: Int,
            @SerializedName("litpic")val litpic: String?,
            @SerializedName("title")val title: String?,
            @SerializedName("is_collect")var isCollect: Int
        ): Parcelable {
            /**
             * Reads fields in the same order writeToParcel writes them, so changing the order on
             * one side alone shifts values into the wrong fields; litpic and title may come back
             * null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(click)
                parcel.writeInt(dynamic)
                parcel.writeInt(id)
                parcel.writeString(litpic)
                parcel.writeString(title)
                parcel.writeInt(isCollect)
            }

            /**
             * Returning 0 declares that no file descriptors are carried in the parcel.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Android looks for this creator by the name CREATOR when it rebuilds a Topic.
             */
            companion object CREATOR : Parcelable.Creator<Topic> {
                override fun createFromParcel(parcel: Parcel): Topic {
                    return Topic(parcel)
                }

                override fun newArray(size: Int): Array<Topic?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
