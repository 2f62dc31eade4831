/*
 * Callbacks for a three-level region picker; each one passes the chosen entry's id and name.
 */
package com.evsazo.game.listener.view

interface AddrDialogListener {
    /**
     * 选择了省份
     */
    fun region_province(id: Int, name: String)

    /**
     * 选择了城市
     */
    fun region_city(id: Int, name: String)

    /**
     * 选择了地区
     */
    fun region_area(id: Int, name: String)
}
