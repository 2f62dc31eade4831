/*
 * Maps each row kind to its ordinal as view type, so Head is 0 and Foot is 5.
 */
package com.evsazo.game.ui.adapter.binder

import binder.ViewType

enum class BinderDynamicType : ViewType {
    Head, Personal, Topic, Community,Comment,Foot;

    override fun viewType(): Int {
        return this.ordinal
    }
}
