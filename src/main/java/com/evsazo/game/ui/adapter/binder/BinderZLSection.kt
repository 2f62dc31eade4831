/*
 * Section positions come from declaration order: HEAD 0, Title 1, ITEM 2, FOOT 3.
 */
package com.evsazo.game.ui.adapter.binder

import binder.Positioned

enum class BinderZLSection : Positioned {
    HEAD, Title,ITEM,FOOT ;

    override fun position(): Int {
        return this.ordinal
    }
}
