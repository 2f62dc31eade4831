/*
 * Callbacks from a collections list with separate methods for topics, bbs posts, games, shop
 * items, news and modifiers. Plain taps pass either the bean or its identifying strings. Each
 * moreAction call also hands over the row position and the BaseBinder that drew the row.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.modifier.ModifierBean
import com.evsazo.game.api.beans.personalCenter.CollectionBbsBean
import com.evsazo.game.api.beans.personalCenter.CollectionGameBean
import com.evsazo.game.api.beans.personalCenter.CollectionNewsBean
import com.evsazo.game.api.beans.personalCenter.CollectionShopBean
import com.evsazo.game.api.beans.topic.CollectTopicBean
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import binder.BaseBinder

interface CollectionItemListener {
    fun clickTopicItem(item: CollectTopicBean.TopicBean)
    fun clickBbsItem(item: CollectionBbsBean.Data.Bbs)
    fun clickGameItem(aid: String, arcurl: String, litpic: String, showtype: Int)
    fun clickShopItem(aid: String, arcurl: String, litpic: String)
    /**
     * Unlike the other taps, arcurl may be null here, and showtype comes before it.
     */
    fun clickNewsItem(aid: String, showtype: Int, arcurl: String?)
    fun clickModifierItem(item: ModifierBean)

    /**
     * All six moreAction methods end with this position and binder pair. For game, shop and news
     * they pass the Collection*Bean entries instead of the strings used on a plain tap.
     */
    fun moreActionClickTopic(item: CollectTopicBean.TopicBean, position: Int, binder: BaseBinder<BinderSampleViewType>)
    fun moreActionClickBbs(item: CollectionBbsBean.Data.Bbs, position: Int, binder: BaseBinder<BinderSampleViewType>)
    fun moreActionClickModifier(item: ModifierBean, position: Int, binder: BaseBinder<BinderSampleViewType>)
    fun moreActionClickGame(item: CollectionGameBean.Data.Game, position: Int, binder: BaseBinder<BinderSampleViewType>)
    fun moreActionClickShop(item: CollectionShopBean.Data.Shop, position: Int, binder: BaseBinder<BinderSampleViewType>)
    fun moreActionClickNews(item: CollectionNewsBean.Data.News, position: Int, binder: BaseBinder<BinderSampleViewType>)

}
