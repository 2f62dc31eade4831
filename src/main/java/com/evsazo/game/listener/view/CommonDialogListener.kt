/*
 * Both methods have empty default bodies, so an implementer overrides only the one it needs.
 */
package com.evsazo.game.listener.view

interface CommonDialogListener {
    /**
     * 点击了取消按钮
     */
    fun onCancel() {}

    /**
     * 点击了确认按钮
     */
    fun onSure() {}
}
