/*
 * Two no-argument actions from a modifier dialog: collect and transform.
 */
package com.evsazo.game.listener.view

interface ModifierDialogListener {

    /**
     * 收藏
     */
    fun collect()

    /**
     * 一键刷入
     */
    fun transform()
}
