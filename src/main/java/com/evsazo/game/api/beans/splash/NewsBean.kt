/*
 * Models a news response that is parsed from JSON and then passed between Android components. Gson
 * fills each field from its SerializedName key. The top-level bean wraps Data, which holds the
 * article list, the slide list and two totals. User and Slide also implement Parcelable, so each
 * of them can be written to a Parcel and rebuilt from one. Their Parcel constructors must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.evsazo.game.api.beans.splash

import android.os.Parcel
import android.os.Parcelable
import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class NewsBean(
    @SerializedName(value = "data")
    val data:Data,
)  : BaseBean() {


    /**
     * total and totalPage are taken from the response as they are, and nothing here checks them
     * against the sizes of list or slides.
     */
    data class Data(
        @SerializedName(value = "list")
        val list:MutableList<list>,
        @SerializedName(value = "slides")
        val slides:MutableList<Slide>,
        @SerializedName(value = "total")
        val total:Int,
        @SerializedName(value = "total_page")
        val totalPage:Int,
    )

    /**
     * isClicked is a var with no SerializedName, so code can change it after parsing. The other
     * fields keep what the response supplied.
     */
    data class list(
        @SerializedName(value = "aid")
        val aid:Int,
        @SerializedName(value = "arcurl")
        val arcurl:String?,
        @SerializedName(value = "bodyimg")
        val bodyimg:List<String>?,
        @SerializedName(value = "click")
        val click:Int,
        @SerializedName(value = "is_home")
        val isHome:Int,
        @SerializedName(value = "top_name")
        val topName:String?,
        @SerializedName(value = "litpic")
        val litpic:String?,
        @SerializedName(value = "pubdate_at")
        val pubdateAt:Int,
        @SerializedName(value = "showtype")
        val showtype:Int,
        @SerializedName(value = "timequantum")
        val timequantum:String?,
        @SerializedName(value = "title")
        val title:String,
        @SerializedName(value = "total_ct")
        val totalCt:Int,
        @SerializedName(value = "type")
        val type:String?,
        @SerializedName(value = "user")
        val user: User?,
        @SerializedName(value = "webviewurl")
        val webviewurl:String?,
        var isClicked: Boolean = false,
    )

    data class User(
        @SerializedName(value = "avatarstr")
        val avatarstr:String?,
        @SerializedName(value = "id")
        val id:Int,
        @SerializedName(value = "nickname")
        val nickname:String?,
    ) : Parcelable {
        // Reads a string, an int and a string, which is the order writeToParcel uses. If one order
        // changes, the other must change too, or the values land in the wrong fields.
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

        // Zero says the parcel holds no special objects such as file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Android finds the CREATOR field to rebuild a User. newArray returns an array of the
        // requested size filled with nulls.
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
        @SerializedName(value = "aid")
        val aid:Int,
        @SerializedName(value = "arcurl")
        val arcurl:String?,
        @SerializedName(value = "exposure")
        val exposure:Int,
        @SerializedName(value = "hits")
        val hits:Int,
        @SerializedName(value = "http")
        val http:Int,
        @SerializedName(value = "id")
        val id:Int,
        @SerializedName(value = "litpic")
        val litpic:String?,
        @SerializedName(value = "showtype")
        val showtype:Int,
        @SerializedName(value = "title")
        val title:String?,
        @SerializedName(value = "webviewurl")
        val webviewurl:String?,
    ) : Parcelable {
        /**
         * Makes ten reads in writeToParcel order: aid, arcurl, exposure, hits, http, id, litpic,
         * showtype, title and webviewurl. Adding a field means changing both methods at the same
         * position.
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
         * Nullable strings are written as they are, and readString gives them back as null.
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

        /**
         * Android uses this CREATOR to rebuild a Slide from a Parcel or to size an array of
         * Slides.
         */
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
