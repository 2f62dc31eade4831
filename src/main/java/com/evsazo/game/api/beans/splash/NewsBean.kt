package com.evsazo.game.api.beans.splash

import android.os.Parcel
import android.os.Parcelable
import com.evsazo.game.api.beans.BaseBean
import j9.JsonKey

data class NewsBean(
    @JsonKey(value = "data")
    val data:Data,
)  : BaseBean() {


    data class Data(
        @JsonKey(value = "list")
        val list:MutableList<list>,
        @JsonKey(value = "slides")
        val slides:MutableList<Slide>,
        @JsonKey(value = "total")
        val total:Int,
        @JsonKey(value = "total_page")
        val totalPage:Int,
    )

    data class list(
        @JsonKey(value = "aid")
        val aid:Int,
        @JsonKey(value = "arcurl")
        val arcurl:String?,
        @JsonKey(value = "bodyimg")
        val bodyimg:List<String>?,
        @JsonKey(value = "click")
        val click:Int,
        @JsonKey(value = "is_home")
        val isHome:Int,
        @JsonKey(value = "top_name")
        val topName:String?,
        @JsonKey(value = "litpic")
        val litpic:String?,
        @JsonKey(value = "pubdate_at")
        val pubdateAt:Int,
        @JsonKey(value = "showtype")
        val showtype:Int,
        @JsonKey(value = "timequantum")
        val timequantum:String?,
        @JsonKey(value = "title")
        val title:String,
        @JsonKey(value = "total_ct")
        val totalCt:Int,
        @JsonKey(value = "type")
        val type:String?,
        @JsonKey(value = "user")
        val user: User?,
        @JsonKey(value = "webviewurl")
        val webviewurl:String?,
        var isClicked: Boolean = false,
    )

    data class User(
        @JsonKey(value = "avatarstr")
        val avatarstr:String?,
        @JsonKey(value = "id")
        val id:Int,
        @JsonKey(value = "nickname")
        val nickname:String?,
    ) : Parcelable {
        // Reads avatarstr, id and nickname in the order writeToParcel writes them, so the two must
        // change together.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avatarstr)
            parcel.writeInt(id)
            parcel.writeString(nickname)
        }

        // 0 means no file descriptors are written.
        override fun describeContents(): Int {
            return 0
        }

        // Android looks up the creator through a static CREATOR field, which a companion object
        // with this name provides.
        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Slide(
        @JsonKey(value = "aid")
        val aid:Int,
        @JsonKey(value = "arcurl")
        val arcurl:String?,
        @JsonKey(value = "exposure")
        val exposure:Int,
        @JsonKey(value = "hits")
        val hits:Int,
        @JsonKey(value = "http")
        val http:Int,
        @JsonKey(value = "id")
        val id:Int,
        @JsonKey(value = "litpic")
        val litpic:String?,
        @JsonKey(value = "showtype")
        val showtype:Int,
        @JsonKey(value = "title")
        val title:String?,
        @JsonKey(value = "webviewurl")
        val webviewurl:String?,
    ) : Parcelable {
        /**
         * Read order must match writeToParcel exactly: Int, String, four Ints, String, Int, two
         * Strings. Changing a field in one but not the other shifts every later value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * The nullable strings arcurl, litpic, title and webviewurl come back as null, because
         * writeString and readString both carry null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(aid)
            parcel.writeString(arcurl)
            parcel.writeInt(exposure)
            parcel.writeInt(hits)
            parcel.writeInt(http)
            parcel.writeInt(id)
            parcel.writeString(litpic)
            parcel.writeInt(showtype)
            parcel.writeString(title)
            parcel.writeString(webviewurl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Slide> {
            override fun createFromParcel(parcel: Parcel): Slide {
                return Slide(parcel)
            }

            override fun newArray(size: Int): Array<Slide?> {
                return arrayOfNulls(size)
            }
        }
    }


}
