/*
 * Gives each row kind its ordinal as view type, from Slide at 0 to Foot at 5.
 */
package com.evsazo.game.ui.adapter.binder

import binder.ViewType

enum class BinderGameViewType : ViewType {
    Slide,Hot,fs,sh,zk,Foot;

    override fun viewType(): Int {
        return this.ordinal
    }
}
