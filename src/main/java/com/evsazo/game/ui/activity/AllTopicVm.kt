/*
 * Has no state of its own; the activity gets it through ViewModelProvider.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.base.BaseViewModel

class AllTopicVm : BaseViewModel()
