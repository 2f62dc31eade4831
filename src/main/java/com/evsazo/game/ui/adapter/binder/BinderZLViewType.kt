/*
 * Two row kinds whose view type is the ordinal: week is 0 and free is 1.
 */
package com.evsazo.game.ui.adapter.binder

import binder.ViewType

enum class BinderZLViewType : ViewType {
    week,
    free;

    override fun viewType(): Int {
        return this.ordinal
    }
}
