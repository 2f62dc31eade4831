/*
 * Models a three-level tree of id and name entries under data.list, on top of BaseBean: each
 * Parent holds Children, and each Children holds ChildrenX.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean

data class AddrBean(
    val data: Data
) : BaseBean() {
    data class Data(
        val list: List<Parent>
    )

    data class Parent(
        val children: List<Children>,
        val id: Int,
        val name: String
    )

    data class Children(
        val children: List<ChildrenX>,
        val id: Int,
        val name: String
    )

    /**
     * ChildrenX has no children list, so the nesting stops at this third level.
     */
    data class ChildrenX(
        val id: Int,
        val name: String
    )
}
