/*
 * View type ids equal declaration order here, Title 0 through Foot 5, so reordering changes ids.
 */
package com.evsazo.game.ui.adapter.binder

import binder.ViewType

enum class BinderGongLveViewType : ViewType {
    Title, GongLve, Pic,TuiJian,Video,Foot;

    override fun viewType(): Int {
        return this.ordinal
    }
}
