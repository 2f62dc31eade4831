/*
 * An empty BaseViewModel subclass with no fields or methods of its own.
 */
package com.evsazo.game.ui.custom

import com.evsazo.game.base.BaseViewModel

class AddrDialogVm : BaseViewModel()
