/*
 * Shop page row kinds, whose view type is the ordinal, from Search at 0 through Foot at 8.
 */
package com.evsazo.game.ui.adapter.binder

import binder.ViewType

enum class BinderShopViewType : ViewType {
    Search, Slide, TitleHead,Guess,Hot,Recommend,YuGou,AllPlay,Foot;

    override fun viewType(): Int {
        return this.ordinal
    }
}
