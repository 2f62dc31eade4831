/*
 * Address list callbacks. Default toggling and deletion pass a position and an id, editing passes
 * the whole UserAddrBean.Info, and AddAddr takes nothing.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.personalCenter.UserAddrBean

interface AddrListener {
    /**
     *设置默认地址监听
     */
    fun setDefault(position: Int, isChecked: Boolean, addr_id: Int)

    /**
     *编辑地址监听
     */
    fun editAddr(info: UserAddrBean.Info)

    /**
     *删除地址监听
     */
    fun deleteAddr(position: Int, id: Int)

    /**
     *添加地址按钮监听
     */
    fun AddAddr()
}
