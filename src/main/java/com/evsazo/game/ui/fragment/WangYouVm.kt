/*
 * Empty view model that has only what BaseViewModel gives it.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.base.BaseViewModel

class WangYouVm : BaseViewModel()
