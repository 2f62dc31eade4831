/*
 * Member-less BaseViewModel that both address screens pass into their requests.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.base.BaseViewModel

class AddrManagerVm : BaseViewModel() {

}
