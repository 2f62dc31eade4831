package com.evsazo.game.ui.activity

import com.evsazo.game.base.BaseViewModel

/**
 * Adds no members. Everything comes from BaseViewModel.
 */
class TopicDetailVm:BaseViewModel() {


}
