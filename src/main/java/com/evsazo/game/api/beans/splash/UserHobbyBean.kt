/*
 * Holds a name, an image address and a mutable selected flag, and can be passed between Android
 * components as a Parcelable. CREATOR rebuilds instances through the Parcel constructor, which
 * reads fields in the order writeToParcel writes them.
 */
package com.evsazo.game.api.beans.splash

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * Description: 用户爱好bean类
 */
data class UserHobbyBean(
    //分类名
    val name: String?,
    //图片地址
    val imgUrl: String?,
    //是否添加
    var select: Boolean = false
) : Parcelable {

    /**
     * Reads must follow the writeToParcel order: name, imgUrl, then one byte in which any non-zero
     * value means selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte() ) {
    }

    override fun equals(other: Any?): Boolean {
        return other is UserHobbyBean && TextUtils.equals(name, other.name) &&
                TextUtils.equals(imgUrl, other.imgUrl) && select == other.select
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal beans share a hash; select is added
        // without a multiplier.
        return (name?.hashCode() ?: 0) * 31 + (imgUrl?.hashCode() ?: 0) + select.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imgUrl)
        parcel.writeByte(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserHobbyBean> {
        override fun createFromParcel(parcel: Parcel): UserHobbyBean {
            return UserHobbyBean(parcel)
        }

        override fun newArray(size: Int): Array<UserHobbyBean?> {
            return arrayOfNulls(size)
        }
    }
}
