/*
 * Orders the list sections by ordinal, with HEAD at position 0 and LOADMORE at 4.
 */
package com.evsazo.game.ui.adapter.binder

import binder.Positioned

enum class BinderSampleSection : Positioned {
    HEAD, Title,ITEM,FOOT, LOADMORE;

    override fun position(): Int {
        return this.ordinal
    }
}
