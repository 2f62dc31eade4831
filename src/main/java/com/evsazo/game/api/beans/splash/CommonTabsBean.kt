/*
 * Stores a three-level tree of tab entries and copies it through an Android Parcel by hand. The
 * levels are this bean, its Children, and their ChildrenX leaves, and the upper two can carry an
 * ObjectParam. Each writeToParcel has a matching CREATOR.createFromParcel, and the pair must visit
 * the same fields in the same order, because the Parcel is one shared sequential cursor with no
 * field names. Nested values are written inline with no class header, so each reader calls the
 * nested type's CREATOR directly. Adding, removing or reordering a field means changing both sides
 * at every level that holds it.
 */
package com.evsazo.game.api.beans.splash

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * Top-level tab entry; key, name and icon are non-null, and every other field may be null.
 */
data class CommonTabsBean(
    val children: List<Children>?, // 二级子集列表
    val id: Int?,
    val key: String,
    val name: String,
    val parentId: Int?,
    val sort: Int?,
    val type: Int?,
    val icon: String,
    val objectParam: ObjectParam?
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only flag 0. A list writes 1, the count, then each Children record
        // inline; two children give 1, 2, child A, child B. An empty list writes 1, 0 and reads
        // back as an empty list, not null.
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (child in children) {
                child.writeToParcel(parcel, flags)
            }
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // key and name go out as plain strings without a flag; the reader applies !! to them,
        // which matches their non-null types.
        parcel.writeString(key)
        parcel.writeString(name)
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(icon)
        // The nested value is written with its own writeToParcel rather than as a Parcelable, so
        // no class name is stored and the reader must call ObjectParam.createFromParcel itself.
        if (objectParam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            objectParam.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 means none of these beans hold file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Middle level of the tree: like the parent, but it adds a non-null code, allows a null icon,
     * and its own children are ChildrenX leaves.
     */
    data class Children(
        val children: List<ChildrenX>?,
        val id: Int?,
        val key: String,
        val name: String,
        val parentId: Int?,
        val sort: Int?,
        val type: Int?,
        val code: String,
        val icon: String?,
        val objectParam: ObjectParam?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (children == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(children.size)
                for (child in children) {
                    child.writeToParcel(parcel, flags)
                }
            }
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(key)
            parcel.writeString(name)
            if (parentId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(parentId)
            }
            if (sort == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sort)
            }
            if (type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(type)
            }
            // code comes before icon here, and icon may be null because writeString accepts null
            // and the reader reads it without !!.
            parcel.writeString(code)
            parcel.writeString(icon)
            if (objectParam == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                objectParam.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Children> {
            override fun createFromParcel(parcel: Parcel): Children {
                // Mirrors writeToParcel step by step: flag, then count and records only when the
                // flag is nonzero.
                val children: ArrayList<ChildrenX>?
                if (parcel.readInt() == 0) {
                    children = null
                } else {
                    val size = parcel.readInt()
                    children = ArrayList(size)
                    var i = 0
                    while (i != size) {
                        children.add(ChildrenX.createFromParcel(parcel))
                        i++
                    }
                }
                // Each nullable Int reads the flag first; the second readInt runs only when the
                // flag was 1, so a null consumes one int and a value consumes two.
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                // !! throws NullPointerException if a null string arrives here, for example when
                // the parcel was not written by the matching writeToParcel.
                val key = parcel.readString()!!
                val name = parcel.readString()!!
                val parentId = if (parcel.readInt() == 0) null else parcel.readInt()
                val sort = if (parcel.readInt() == 0) null else parcel.readInt()
                val type = if (parcel.readInt() == 0) null else parcel.readInt()
                val code = parcel.readString()!!
                val icon = parcel.readString()
                // Tests != 0 where the Int fields test == 0; both agree because the writer only
                // emits 0 or 1.
                val objectParam = if (parcel.readInt() != 0) ObjectParam.createFromParcel(parcel) else null
                return Children(children, id, key, name, parentId, sort, type, code, icon, objectParam)
            }

            override fun newArray(size: Int): Array<Children?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Leaf level: it has no children list and no ObjectParam, its code comes first and may be
     * null, and its icon is non-null.
     */
    data class ChildrenX(
        val code: String?,
        val id: Int?,
        val key: String,
        val name: String,
        val parentId: Int?,
        val sort: Int?,
        val type: Int?,
        val icon: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(key)
            parcel.writeString(name)
            if (parentId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(parentId)
            }
            if (sort == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sort)
            }
            if (type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(type)
            }
            parcel.writeString(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChildrenX> {
            override fun createFromParcel(parcel: Parcel): ChildrenX {
                // Kotlin evaluates arguments left to right, so the reads happen in
                // constructor-parameter order. This must stay the same as the write order in
                // writeToParcel, and swapping two same-typed parameters would silently swap their
                // values.
                return ChildrenX(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChildrenX?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Optional extra settings for a tab: a nullable url, a full-screen switch and a nullable
     * fontStyle.
     */
    data class ObjectParam(
        val url: String?,
        val fullScreen: Boolean,
        val fontStyle: Int?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            // A Boolean is stored as the int 1 or 0.
            parcel.writeInt(if (fullScreen) 1 else 0)
            if (fontStyle == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(fontStyle)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ObjectParam> {
            override fun createFromParcel(parcel: Parcel): ObjectParam {
                // The second read turns the stored int back into fullScreen, and any nonzero value
                // counts as true.
                return ObjectParam(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ObjectParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it rebuilds a CommonTabsBean from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CommonTabsBean> {
        override fun createFromParcel(parcel: Parcel): CommonTabsBean {
            val children: ArrayList<Children>?
            if (parcel.readInt() == 0) {
                children = null
            } else {
                val size = parcel.readInt()
                children = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each Children.createFromParcel call consumes exactly the ints and strings
                    // its writeToParcel produced, including its own nested ChildrenX list, so the
                    // next element starts at the right position.
                    children.add(Children.createFromParcel(parcel))
                    i++
                }
            }
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val key = parcel.readString()!!
            val name = parcel.readString()!!
            val parentId = if (parcel.readInt() == 0) null else parcel.readInt()
            val sort = if (parcel.readInt() == 0) null else parcel.readInt()
            val type = if (parcel.readInt() == 0) null else parcel.readInt()
            // Unlike in Children, icon is required here, and a null string would throw at !!.
            val icon = parcel.readString()!!
            val objectParam = if (parcel.readInt() != 0) ObjectParam.createFromParcel(parcel) else null
            return CommonTabsBean(children, id, key, name, parentId, sort, type, icon, objectParam)
        }

        override fun newArray(size: Int): Array<CommonTabsBean?> {
            return arrayOfNulls(size)
        }
    }
}
