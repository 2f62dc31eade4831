package com.evsazo.game.api.beans.topic

import android.os.Parcel
import android.os.Parcelable
import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class TopicListBean(
    @c_2("data")val data: Data
) : BaseBean() {
    data class Data(
        @c_2("list")val list: List<Topic>,
        @c_2("total")val total: Int,
        @c_2("total_page")val totalPage: Int
    ) {
        /**
         * isCollect is the only mutable field.
         */
        data class Topic(
            @c_2("click")val click: Int,
            @c_2("dynamic")val dynamic: Int,
            @c_2("id")val id: Int,
            @c_2("litpic")val litpic: String?,
            @c_2("title")val title: String?,
            @c_2("is_collect")var isCollect: Int
        ): Parcelable {
            /**
             * Reads the fields in the same order writeToParcel writes them. Reordering either side
             * shifts every later value.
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
                // litpic and title are nullable; writeString and readString carry a null through
                // unchanged.
                parcel.writeString(litpic)
                parcel.writeString(title)
                parcel.writeInt(isCollect)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Android looks up this companion by the name CREATOR to rebuild a Topic from a
             * Parcel.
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
