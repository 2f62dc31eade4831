/*
 * Holds one game card's fields, filled from JSON by Gson and passed between Android components as
 * a Parcelable. Gson fills the properties through the no-argument constructor, so a key missing
 * from the JSON keeps its initializer value. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, and CREATOR feeds the Parcel to that constructor.
 */
package com.evsazo.game.api.beans.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class GameCardInfoBean() : Parcelable {
    /**
     * Gson reads this from whichever of cname, chineseName or gameName is present and writes it
     * back as cname; faceUrl likewise accepts logoUrl.
     */
    @SerializedName(value = "cname", alternate = ["chineseName", "gameName"]) var cname: String? = ""
    var currentPrice: String? = ""
    var discount: String? = ""
    @SerializedName(value = "faceUrl", alternate = ["logoUrl"]) var faceUrl: String? = ""
    var verticalFaceUrl: String? = ""
    var free: Int = 0
    var gameId: Int = 0
    var communityId: Int = 0
    var name: String? = ""
    var originalPrice: String? = ""
    var priceUnit: String? = ""
    var showPrice: Int = 0
    var lowest: Int = 0
    var gameLabel: Int? = 0
    var category: Int = 1
    var jumpType: Int = 1
    var genres: List<String>? = null
    var discountAmount: String? = null

    /**
     * Reads in exactly the writeToParcel order; verticalFaceUrl, gameLabel, category and genres
     * are not in the parcel, so the rebuilt copy keeps their initializer values.
     */
    constructor(parcel: Parcel) : this() {
        cname = parcel.readString()
        currentPrice = parcel.readString()
        discount = parcel.readString()
        faceUrl = parcel.readString()
        free = parcel.readInt()
        gameId = parcel.readInt()
        communityId = parcel.readInt()
        name = parcel.readString()
        originalPrice = parcel.readString()
        priceUnit = parcel.readString()
        showPrice = parcel.readInt()
        lowest = parcel.readInt()
        jumpType = parcel.readInt()
        discountAmount = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cname)
        parcel.writeString(currentPrice)
        parcel.writeString(discount)
        parcel.writeString(faceUrl)
        parcel.writeInt(free)
        parcel.writeInt(gameId)
        parcel.writeInt(communityId)
        parcel.writeString(name)
        parcel.writeString(originalPrice)
        parcel.writeString(priceUnit)
        parcel.writeInt(showPrice)
        parcel.writeInt(lowest)
        parcel.writeInt(jumpType)
        parcel.writeString(discountAmount)
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field Android looks up when it
     * unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<GameCardInfoBean> {
        override fun createFromParcel(parcel: Parcel): GameCardInfoBean {
            return GameCardInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<GameCardInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
