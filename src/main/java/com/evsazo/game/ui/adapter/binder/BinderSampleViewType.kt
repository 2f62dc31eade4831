/*
 * Enumerates the row kinds of the sample list, twenty-one in all, each reporting its ordinal as
 * view type.
 */
package com.evsazo.game.ui.adapter.binder

import binder.ViewType

enum class BinderSampleViewType : ViewType {
    HEAD,
    TITLE,
    NEWS_ONE_PIC_ITEM,
    NEWS_MULTIPLE_PIC_ITEM,
    TWO_PIC_ITEM,
    MULTIPLEITEM,
    Original,
    Game,
    COMMUNITY_ONE_PIC_ITEM,
    COMMUNITY_NEWS_ONE_PIC_ITEM,
    COMMUNITY_TWO_PIC_ITEM,
    COMMUNITY_MULTIPLE_PIC_ITEM,
    EmptyItem,
    LIVE,
    HEADLINES,
    HOT_GOODS,
    TOPIC,
    QC,
    SELL,
    FOOT,
    LOADMORE,
    ;

    /**
     * FOOT is 19 and LOADMORE is 20, so a constant added before them shifts both ids.
     */
    override fun viewType(): Int {
        return this.ordinal
    }
}
