package com.evsazo.game.ui.activity

import com.evsazo.game.base.BaseViewModel

/**
 * Adds nothing to BaseViewModel; the activity hands it to sources and dialogs.
 */
class DynamicDetailVm : BaseViewModel() {

}
