/*
 * Supplies view type ids for chat rows, one constant per row kind.
 */
package com.evsazo.game.ui.adapter.binder

import binder.ViewType

enum class BinderChatSampleViewType : ViewType {
    TIME,
    TEXT_LEFT,
    TEXT_RIGHT,
    IMAGE_LEFT,
    IMAGE_RIGHT,
    ARTICLE_LEFT,
    ARTICLE_RIGHT,
    DJ_LEFT,
    DJ_RIGHT,
    SY_LEFT,
    SY_RIGHT,
    WY_LEFT,
    WY_RIGHT,
    SHOP_LEFT,
    SHOP_RIGHT,
    ;

    /**
     * Ids are ordinals, running from TIME = 0 to SHOP_RIGHT = 14, so reordering constants shifts
     * the ids.
     */
    override fun viewType(): Int {
        return this.ordinal
    }
}
