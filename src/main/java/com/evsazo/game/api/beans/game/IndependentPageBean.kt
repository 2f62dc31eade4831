/*
 * Holds one page of product listings plus its paging counters, and lets Android pass the page
 * between components through a Parcel. The writer puts the list size first, then each Content's
 * fields, then the five page integers. The Parcel constructor reads in that same order, so the two
 * sides must change together. The outer class hands each item to Content's own writeToParcel and
 * createFromParcel.
 */
package com.evsazo.game.api.beans.game

import android.os.Parcel
import android.os.Parcelable

data class IndependentPageBean(
    val content: List<Content>,
    val number: Int,
    val size: Int,
    val totalCount: Int,
    val totalElements: Int,
    val totalPages: Int
):Parcelable{
    data class Content(
        val cover: String,
        val currentPrice: String,
        val discountRate: String,
        val gameId: Int,
        val originalPrice: String,
        val productId: Int,
        val productName: String,
        val tags: List<String>?,
        val unPublishPrice: Boolean
    ):Parcelable{
        /**
         * Reads fields in the exact order writeToParcel writes them. Each !! throws if that string
         * was written as null, but tags may come back null because createStringArrayList returns
         * null for a list written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readInt()!=0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel){
                writeString(cover)
                writeString(currentPrice)
                writeString(discountRate)
                writeInt(gameId)
                writeString(originalPrice)
                writeInt(productId)
                writeString(productName)
                writeStringList(tags)
                writeInt(if(unPublishPrice) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
        /**
         * Android finds this companion through the required name CREATOR when it rebuilds a
         * Content.
         */
        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                return Content(parcel)
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }


    }

    constructor(parcel: Parcel) : this(
        mutableListOf<Content>().apply {
            // The count comes from the size prefix written in writeToParcel. For example, 3 is
            // followed by three Content records before the number field.
            val contentCount = parcel.readInt()
            repeat(contentCount){
                add(Content.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // Without this prefix the reader could not tell where the items end and the page
            // integers begin.
            writeInt(content.size)
            content.forEach { it.writeToParcel(this,flags) }
            writeInt(number)
            writeInt(size)
            writeInt(totalCount)
            writeInt(totalElements)
            writeInt(totalPages)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Lets Android rebuild the page, and arrays of pages, from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IndependentPageBean> {
        override fun createFromParcel(parcel: Parcel): IndependentPageBean {
            return IndependentPageBean(parcel)
        }

        override fun newArray(size: Int): Array<IndependentPageBean?> {
            return arrayOfNulls(size)
        }
    }

}
