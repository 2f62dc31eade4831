package com.evsazo.game.ui.activity

import com.evsazo.game.base.BaseViewModel

/**
 * 用户黑名单
 */
class BlacksUserVm : BaseViewModel() {

}
