/*
 * Single no-argument callback, addCarAction, that a dialog fires for its action.
 */
package com.evsazo.game.listener

interface ShopCarDialogListener {
    fun addCarAction()
}
