/*
 * Callback fired when an entry in an address picker list is tapped.
 */
package com.evsazo.game.listener.view

import entity.Addr

/**
 * description:地址选择列表监听
 */
interface AddrDialogAdapterListener {
    fun itemClick(bean: Addr)
}
