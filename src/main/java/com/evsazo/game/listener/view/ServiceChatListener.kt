/*
 * Callbacks a service chat list raises: deleting a row by its position and binder, opening a chat,
 * and opening an order shown in a chat.
 */
package com.evsazo.game.listener.view

import binder.BaseBinder
import com.evsazo.game.api.beans.message.ServiceChatListBean
import com.evsazo.game.api.beans.shop.OrderTypeBean
import com.evsazo.game.ui.adapter.binder.BinderChatSampleViewType

interface ServiceChatListener {
    fun deleteService(position: Int, binder: BaseBinder<BinderChatSampleViewType>)

    fun clickChatList(chat: ServiceChatListBean.ServiceChatBean)

    fun clickChatOrder(position: Int, order: OrderTypeBean)
}
