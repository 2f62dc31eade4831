/*
 * Models the search page response: hot search entries, search history strings and hot community
 * items. ContentItemWrapper extends ContentItem with a skip type and an optional game icon, and
 * parcels them after the superclass fields.
 */
package com.evsazo.game.api.beans.splash

import android.os.Parcel
import android.os.Parcelable
import app.util.JsonParser
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.community.CommunityHotItemBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

data class SearchPageGameNewsBean(val data: Data) : BaseBean() {

    data class Data(
        val searchHotInfoList: List<ContentItemWrapper>,
        val searchHistoryList: MutableList<String>,
        val contentHotList: MutableList<CommunityHotItemBean>
    )


    open class ContentItemWrapper : ContentItem {

        //跳转类型
        var skipType: Int = 0

        //游戏图标，可空
        var gameIcon: String? = ""

        constructor()


        /**
         * Reads skipType, then gameIcon, after the superclass state, matching the order in
         * writeToParcel; changing one order without the other corrupts restored objects.
         */
        constructor(parcel: Parcel) : super(parcel) {
            skipType = parcel.readInt()
            gameIcon = parcel.readString()
        }


        /**
         * Superclass fields go first, then skipType and gameIcon; a null gameIcon is written as
         * is.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(skipType)
            parcel.writeString(gameIcon)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return JsonParser.getInstance().toJsonString(this)
        }

        /**
         * Named CREATOR so Android's Parcelable lookup finds it; newArray returns an array of null
         * slots.
         */
        companion object CREATOR : Parcelable.Creator<ContentItemWrapper> {
            override fun createFromParcel(parcel: Parcel): ContentItemWrapper {
                return ContentItemWrapper(parcel)
            }

            override fun newArray(size: Int): Array<ContentItemWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }


}
